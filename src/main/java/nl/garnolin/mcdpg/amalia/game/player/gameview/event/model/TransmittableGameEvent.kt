/*
 * Defines the closed set of events that can be transmitted, each serialized by
 * kotlinx.serialization under the fixed type name given in its SerialName annotation. InitGame is
 * the exception: it extends FlattenedActionDataSerializable and supplies an action key plus its
 * start parameters as JSON data.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.event.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import nl.garnolin.mcdpg.amalia.game.player.gameview.event.FlattenedActionDataSerializable

@Serializable
sealed interface TransmittableGameEvent {

    @Serializable
    @SerialName("PGSDKVERSIONREQUEST")
    object RequestPgsdkVersion : TransmittableGameEvent

    @Deprecated("Deprecated event")
    @Serializable
    @SerialName("ISAPP")
    object SetIsApp : TransmittableGameEvent

    /**
     * Carries no Serializable or SerialName annotation; its key and payload come only from the
     * overridden actionKey and jsonData.
     */
    data class InitGame(val startParams: JsonObject) :
        FlattenedActionDataSerializable(), TransmittableGameEvent {
        override val actionKey: String = "INVOKESTARTPARAMS"

        override val jsonData: JsonObject = startParams
    }

    @Serializable
    @SerialName("HOSTINFO")
    data class HostInfo(
        val isDarkMode: Boolean,
        val platform: Platform = Platform.App,
    ) : TransmittableGameEvent {

        @Serializable
        enum class Platform {
            App,
        }
    }

    @Serializable
    @SerialName("ADBREAKENDED")
    data class AdBreakEnded(
        val type: Type,
    ) : TransmittableGameEvent {
        @Serializable
        enum class Type {
            /**
             * These serial names give hyphenated lowercase wire values instead of the constant
             * names.
             */
            @SerialName("reward-granted")
            RewardGranted,

            @SerialName("reward-rejected")
            RewardRejected,
        }
    }
}

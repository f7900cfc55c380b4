/*
 * Models a game publication response as kotlinx.serialization DTOs, where the root object nests
 * info, share, playable, advertising and tracking blocks that are decoded by their generated
 * serializers. A few feature flags have defaults, so decoding still succeeds when their keys are
 * absent, and ad types are read through AdTypeSerializer.
 */
package nl.garnolin.mcdpg.amalia.destination.games.data.network.dto.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import nl.garnolin.mcdpg.amalia.destination.games.data.network.deserializer.AdTypeSerializer

@Serializable
internal data class GamePublicationDto(
    val info: Info,
    val share: Share,
    val playable: Playable,
    val advertising: Advertising,
    val tracking: TrackingVariables,
) {

    @Serializable
    data class Info(
        val publicationId: String,
        val gameVariantId: String,
        val gameId: String,
        val title: String,
        val icon: ImageDto,
        val displayOptions: DisplayOptions,
    ) {
        @Serializable
        data class DisplayOptions(
            val showPremiumLabel: Boolean,
        )
    }

    @Serializable
    data class Share(val url: String)

    @Serializable
    data class Playable(
        val startParams: StartParams,
        val uri: String,
        val features: Features,
    ) {
        @Serializable
        data class StartParams(val json: JsonObject)

        /**
         * A missing orientation decodes to Unknown and a missing screenshot flag decodes to false,
         * while the two flags without defaults must be present or decoding fails.
         */
        @Serializable
        data class Features(
            val orientation: Orientation = Orientation.Unknown,
            val isLegacyCompletedSuccessEnabled: Boolean,
            val isGameStateSupported: Boolean,
            val isScreenshotVerificationSupported: Boolean = false,
        ) {
            enum class Orientation {
                Landscape,
                Portrait,
                Unknown
            }
        }
    }

    /**
     * Each ad type is decoded with AdTypeSerializer instead of the enum's default serializer, and
     * because enabledAds is a Set, repeated entries collapse into one.
     */
    @Serializable
    data class Advertising(
        val enabledAds: Set<@Serializable(AdTypeSerializer::class) AdType>,
        val adtagVariables: AdtagVariables,
    ) {
        enum class AdType {
            Preroll,
            Unknown,
        }

        @Serializable
        data class AdtagVariables(val gamePublisher: String)
    }

    @Serializable
    data class TrackingVariables(val gameId: String, val gameVariantId: String, val gamePublicationId: String)
}

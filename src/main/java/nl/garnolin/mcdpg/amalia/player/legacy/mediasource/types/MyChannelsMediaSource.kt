/*
 * A video media source identified by an mcId, which tracks its fetch state, optional user and
 * embed type, and adds these to the parent's map. The inherited extra holds the fetched metadata,
 * and reset clears it together with the fetch state. uniqueIdentifier lets an optional customId
 * take the place of the derived id.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

import java.util.HashMap

import nl.garnolin.mcdpg.amalia.model.NetworkState
import nl.garnolin.mcdpg.amalia.model.User

data class MyChannelsMediaSource(
    var mcId: String = "",
    var fetchState: NetworkState = NetworkState.Idle,
    var user: User? = null,
    var embedType: EmbedType = EmbedType.Video,
    val customId: String? = null
) : VideoAmaliaMediaSource(TYPE) {

    enum class EmbedType(val value: String) {
        Video("video"), FoxSportsVideo("fox-sports-video");

        /**
         * Returns the wire value, so string templates produce "fox-sports-video" rather than the
         * enum name.
         */
        override fun toString(): String = this.value
    }

    companion object {

        const val DEFAULT_BRAND = "ad"

        const val TYPE = "mc"

        const val KEY_MC_ID = "mcId"
        const val KEY_BRAND = "brand"
        const val KEY_EMBED_TYPE = "embedType"
        const val KEY_EXTRA = "extra"
        const val KEY_USER = "user"
        const val INTERNAL_KEY_STATE = "_internal_state"

        const val KEY_AD_TAG_OPTIONS = "adTagOptions"
    }

    class Factory {

        fun create(mcId: String) = MyChannelsMediaSource(mcId)
    }

    /**
     * A non-null customId wins; otherwise mcId "abc" gives "rn:mc:abc", and the default empty mcId
     * gives "rn:mc:".
     */
    override val uniqueIdentifier: String
        get() = customId ?: "rn:$TYPE:$mcId"

    /**
     * Clears fetched metadata and returns the state to Idle together, so the source no longer
     * appears fetched.
     */
    fun reset() {
        extra = null
        fetchState = NetworkState.Idle
    }

    /**
     * Unlike MediaSourceExtra, these keys are always written, with null values when extra or user
     * is absent.
     */
    override fun toMap(): HashMap<String, Any?> {
        return super.toMap().also {
            it[KEY_MC_ID] = mcId

            it[INTERNAL_KEY_STATE] = fetchState.toMap()
            it[KEY_EXTRA] = extra?.toMap()
            it[KEY_EMBED_TYPE] = embedType.value
            it[KEY_USER] = user?.toMap()
        }
    }
}

package nl.garnolin.mcdpg.amalia.player.legacy.mediasource.types

import java.util.HashMap

import nl.garnolin.mcdpg.amalia.model.NetworkState

/**
 * Media source for an Omny clip that is fetched.
 *
 * @constructor
 *
 * @param clipId The Omny clip ID that should be fetched.
 * @param organisationId The Omny organisation ID of the clip.
 */
data class OmnyMediaSource(
    val clipId: String,
    val organisationId: String
) : AudioAmaliaMediaSource(TYPE) {

    /**
     * The state of the fetch.
     */
    var fetchState: NetworkState = NetworkState.Idle

    /**
     * Taken from the clip in [extra].
     */
    override val title: String?
        get() = extra?.clip?.title

    /**
     * Taken from the clip in [extra].
     */
    override val subtitle: String?
        get() = extra?.clip?.subtitle

    /**
     * Taken from the clip in [extra].
     */
    override val imageUrl: String?
        get() = extra?.clip?.imageUrl

    /**
     * True once [extra] holds a clip.
     */
    override val isMetaDataAvailable: Boolean
        get() = extra?.clip != null

    /**
     * Built only from organisationId and clipId, so the id is known before the fetch and stays the
     * same while fetchState or extra change.
     */
    override val uniqueIdentifier: String
        get() = "rn:$TYPE:$organisationId:$clipId"

    override fun toMap(): HashMap<String, Any?> {
        return super.toMap().apply {
            put(KEY_CLIP_ID, clipId)
            put(KEY_ORGANISATION_ID, organisationId)
            // The fetch state goes in as its own nested map, not the object itself.
            put(KEY_FETCH_STATE, fetchState.toMap())
        }
    }

    companion object {
        /**
         * The type when serialized.
         */
        const val TYPE = "omny"
        const val KEY_CLIP_ID = "clipId"
        /**
         * The stored key is spelled "organizationId" while the property is organisationId; readers
         * of the map must use this spelling.
         */
        const val KEY_ORGANISATION_ID = "organizationId"
        const val KEY_FETCH_STATE = "fetchState"
    }
}

/*
 * Stores a playback-mode property for podcast content in the shared tracker properties. The key is
 * built from the content id and the podcast playback type. The Factory chooses the Type, and that
 * Type decides whether `onInit` writes a fixed mode or keeps the one already stored. For example,
 * an EmbedPlaylist provider writes "embed-playlist" for id "x". A later Player provider for "x"
 * reads that value back and rewrites it unchanged, so the original embed mode survives opening the
 * full player.
 */
package nl.garnolin.mcdpg.amalia.audio.playback.tracking

import com.pellatix.trackerproperties.MCDPGTrackerProperties
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingKeyFactory

internal class AmaliaPodcastPlayerTrackingPropertiesProvider(
    private val trackerProperties: MCDPGTrackerProperties,
    private val trackingKeyFactory: AmaliaPlayerModernTrackingKeyFactory,
    private val type: Type,
) {

    /**
     * This is called once per playback start. It overwrites the playerPlaybackMode entry under the
     * key, using the value chosen by the Type.
     */
    fun onInit(mcId: String) {
        val trackingKey = trackingKeyFactory.create(mcId, PlaybackType.Audio.Podcast)
        val trackingValue = getTrackingValue(trackingKey)
        trackerProperties.addProperty(trackingKey, PROPERTY_PLAYBACK_TYPE, trackingValue)
    }

    /**
     * The embed types ignore any stored value. Only Player reads the current properties, so it
     * depends on an earlier embed call having stored one.
     */
    private fun getTrackingValue(trackingKey: String): Any = when (type) {
        Type.EmbedInline -> VALUE_EMBED_INLINE
        Type.EmbedPlaylist -> VALUE_EMBED_PLAYLIST
        Type.Player -> {
            // Keep the mode already stored for this key, falling back to inline
            trackerProperties.getProperties(trackingKey)[PROPERTY_PLAYBACK_TYPE] ?: VALUE_EMBED_INLINE
        }
    }

    class Factory(
        private val trackerProperties: MCDPGTrackerProperties,
        private val trackingKeyFactory: AmaliaPlayerModernTrackingKeyFactory,
    ) {
        fun create(type: Type): AmaliaPodcastPlayerTrackingPropertiesProvider {
            return AmaliaPodcastPlayerTrackingPropertiesProvider(
                trackerProperties = trackerProperties,
                trackingKeyFactory = trackingKeyFactory,
                type = type,
            )
        }
    }

    enum class Type {
        EmbedInline,
        EmbedPlaylist,
        Player,
    }

    companion object {

        private const val PROPERTY_PLAYBACK_TYPE: String = "playerPlaybackMode"

        private const val VALUE_EMBED_INLINE: String = "embed-inline"

        private const val VALUE_EMBED_PLAYLIST: String = "embed-playlist"
    }
}

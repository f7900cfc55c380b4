/*
 * Converts an audio playable into a Media3 MediaItem and back. The forward direction copies the
 * id, stream url and display metadata, and also stores the whole playable in the metadata extras
 * under "playable". The reverse direction reads only that extra, so an item built without it
 * cannot be converted back.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.mapping

import androidx.core.os.bundleOf
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayable
import nl.garnolin.mcdpg.amalia.util.platform.ext.toUriOrNull

/**
 * This mapper class can be used to convert a [MediaItem] and an [AmaliaAudioPlayable] instance to each other.
 */
internal class AmaliaAudioPlayableMediaItemMapper {
    fun toMediaItem(playable: AmaliaAudioPlayable): MediaItem {
        // An imageUrl that is null or cannot be parsed leaves the artwork unset.
        return MediaItem.Builder()
            .setMediaId(playable.mediaId)
            .setUri(playable.url)
            .setMediaMetadata(
                MediaMetadata.Builder()
                    .setArtworkUri(playable.imageUrl?.toUriOrNull())
                    .setTitle(playable.title)
                    .setSubtitle(playable.subtitle)
                    .setExtras(bundleOf("playable" to playable))
                    .build(),
            )
            .build()
    }

    fun toPlayable(mediaItem: MediaItem): AmaliaAudioPlayable {
        // Throws IllegalStateException when the extras or the "playable" entry are missing, or
        // when its type is Video.
        return mediaItem.mediaMetadata.extras?.let { bundle ->
            val playableType = bundle.getParcelable<AmaliaPlayable>("playable")?.type
            when (playableType) {
                is PlaybackType.Audio -> bundle.getParcelable<AmaliaAudioPlayable>("playable")
                PlaybackType.Video, null -> null
            }
        } ?: error("Failed to get parcelised Playable from MediaItem: $mediaItem")
    }
}

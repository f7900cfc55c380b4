package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.callback

import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.session.MediaSession
import kotlinx.coroutines.guava.await

internal suspend fun onSetMediaItemsLambda(
    mediaItems: MutableList<MediaItem>,
    startPositionMs: Long,
    callback: DelegatedMediaLibrarySessionCallback,
    mediaSession: MediaSession,
    controller: MediaSession.ControllerInfo,
    startIndex: Int
): MediaSession.MediaItemsWithStartPosition {
    // Each item is resolved before use, so both calls below and the progress lookup see resolved
    // items.
    val resolvedMediaItems = mediaItems.map { callback.resolveMediaItem(it) }

    // An explicit start position is passed to the default handling and its result is returned
    if (startPositionMs != C.TIME_UNSET) {
        return callback.onSetMediaItemsSuper(
            mediaSession,
            controller,
            resolvedMediaItems,
            startIndex,
            startPositionMs
        ).await()
    }

    // An unset start index falls back to the first item, which assumes the list is not empty.
    val index = if (startIndex == C.INDEX_UNSET) {
        0
    } else {
        startIndex
    }

    // Start from the known progress of the item at the start index
    val mediaItem = resolvedMediaItems[index]
    // Without an explicit start position, the stored or live progress decides the start.
    val positionMs = callback.progressFetcher.getExistingProgress(mediaItem)

    return callback.onSetMediaItemsSuper(
        mediaSession,
        controller,
        resolvedMediaItems,
        index,
        positionMs
    ).await()
}

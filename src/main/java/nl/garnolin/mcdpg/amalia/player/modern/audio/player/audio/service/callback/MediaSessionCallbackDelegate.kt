/*
 * Declares the suspend hooks a media session callback defers to for browsing: root and child
 * lookups, search by query text, and turning a requested media item into a playable one.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.callback

import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaSession
import com.google.common.collect.ImmutableList

public interface MediaSessionCallbackDelegate {
    public suspend fun getChildren(parentId: String): LibraryResult<ImmutableList<MediaItem>>?

    public suspend fun getLibraryRoot(browser: MediaSession.ControllerInfo): LibraryResult<MediaItem>?

    public suspend fun getItemsFromQuery(query: String): List<MediaItem>

    public suspend fun resolveMediaItem(mediaItem: MediaItem): MediaItem?
}

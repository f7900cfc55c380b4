/*
 * Answers a library search by asking the delegate for items matching the query and wrapping them
 * as an item-list result.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.callback

import androidx.media3.common.MediaItem
import androidx.media3.session.LibraryResult
import androidx.media3.session.MediaLibraryService
import com.google.common.collect.ImmutableList

internal suspend fun onGetSearchResultLambda(
    delegate: MediaSessionCallbackDelegate,
    query: String,
    params: MediaLibraryService.LibraryParams?
): LibraryResult<ImmutableList<MediaItem>> {
    val mediaItems = delegate.getItemsFromQuery(query)
    // The caller's params are passed back with the items, and a search with no matches still
    // yields a list result.
    return LibraryResult.ofItemList(mediaItems, params)
}

/*
 * Keeps bookmarks in memory in a concurrent map, one per content id. Adding merges by changedOn,
 * so an older update never replaces a newer one, and replaceAll clears the map and then re-adds
 * every entry through that merge.
 */
package nl.pellatix.edition.bookmark.data.datasource.store

import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import nl.pellatix.edition.bookmark.data.datasource.remote.model.BookmarkItemDTO

internal class MemoryBookmarkStore @Inject constructor() : BookmarkStore {
    private val bookmarks = ConcurrentHashMap<String, BookmarkItemDTO>()

    fun add(bookmark: BookmarkItemDTO) {
        // When the changedOn times are equal, the current entry is kept.
        bookmarks.merge(bookmark.contentId, bookmark) { current, new ->
            // Replace current bookmark by the new bookmark only when the new update is more recent
            if (new.changedOn.isAfter(current.changedOn)) new else current
        }
    }

    override fun add(bookmarks: List<BookmarkItemDTO>) {
        bookmarks.forEach { add(it) }
    }

    fun get(): List<BookmarkItemDTO> = bookmarks.values.toList()

    fun get(contentId: String): BookmarkItemDTO? = bookmarks[contentId]

    override fun clear() {
        bookmarks.clear()
    }
}

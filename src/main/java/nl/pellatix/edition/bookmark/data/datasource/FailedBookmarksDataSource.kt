/*
 * Holds failed bookmarks in two tiers, memory first with device storage as fallback. add writes to
 * memory and then copies the whole memory list to the device; clear empties both tiers.
 */
package nl.pellatix.edition.bookmark.data.datasource

import javax.inject.Inject

import nl.pellatix.edition.bookmark.data.datasource.remote.model.BookmarkItemDTO
import nl.pellatix.edition.bookmark.data.datasource.store.DeviceBookmarkStore
import nl.pellatix.edition.bookmark.data.datasource.store.MemoryBookmarkStore

internal class FailedBookmarksDataSource @Inject constructor(
    private val deviceStore: DeviceBookmarkStore,
    private val memoryStore: MemoryBookmarkStore,
) {
    fun add(bookmarks: List<BookmarkItemDTO>) {
        memoryStore.add(bookmarks)
        deviceStore.replaceAll(memoryStore.get())
    }

    /**
     * An empty memory list counts as a miss, so when memory holds nothing the device list is
     * returned instead.
     */
    fun get(): List<BookmarkItemDTO> = memoryStore.get().takeIf { it.isNotEmpty() } ?: deviceStore.get()

    fun get(contentId: String): BookmarkItemDTO? = memoryStore.get(contentId) ?: deviceStore.get(contentId)

    fun clear() {
        memoryStore.clear()
        deviceStore.clear()
    }
}

/*
 * Contract for bookmark stores; the default replaceAll clears the store first and then adds, so
 * the result follows each store's add.
 */
package nl.pellatix.edition.bookmark.data.datasource.store

import nl.pellatix.edition.bookmark.data.datasource.remote.model.BookmarkItemDTO

internal interface BookmarkStore {
    fun add(bookmarks: List<BookmarkItemDTO>)
    fun clear()
    fun replaceAll(bookmarks: List<BookmarkItemDTO>) {
        clear()
        add(bookmarks)
    }
}

/*
 * Declares the bookmark data contract: a suspending fetch of the bookmark list from a start
 * position that can fail with a DomainError, plus synchronous set and lookup by content id.
 */
package nl.pellatix.edition.bookmark.domain.repository

import nl.pellatix.domain.base.DomainError
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.edition.list.teaser.domain.ListTeaserModel

interface BookmarkRepository {
    suspend fun getBookmarksList(startPosition: Int): ResultOf<ListTeaserModel, DomainError>
    fun updateBookmark(contentId: String, bookmark: Boolean)
    fun isBookmarked(contentId: String): Boolean
}

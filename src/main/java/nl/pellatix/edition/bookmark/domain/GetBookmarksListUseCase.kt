/*
 * Fetches the bookmarks list from the bookmark repository and returns its teaser-model-or-error
 * result unchanged.
 */
package nl.pellatix.edition.bookmark.domain

import javax.inject.Inject

import nl.pellatix.domain.base.DomainError
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.edition.bookmark.domain.repository.BookmarkRepository
import nl.pellatix.edition.list.teaser.domain.ListTeaserModel

class GetBookmarksListUseCase @Inject constructor(
    private val bookmarkRepository: BookmarkRepository,
) {
    /**
     * With no argument, startPosition defaults to 0.
     */
    suspend operator fun invoke(startPosition: Int = 0): ResultOf<ListTeaserModel, DomainError> =
        bookmarkRepository.getBookmarksList(startPosition)
}

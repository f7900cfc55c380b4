package nl.pellatix.edition.bookmark.domain

import javax.inject.Inject

import nl.pellatix.edition.bookmark.domain.repository.BookmarkRepository

/**
 * Use case for asking the [BookmarkRepository] if the article with the given id has been
 * bookmarked.
 */
class IsArticleBookmarkedUseCase @Inject constructor(
    private val bookmarkRepository: BookmarkRepository,
) {
    /**
     * Not suspending, so the answer comes straight from the repository without a coroutine.
     */
    operator fun invoke(articleId: String): Boolean =
        bookmarkRepository.isBookmarked(articleId)
}

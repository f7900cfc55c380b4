/*
 * Asks the repository how many new moments a live blog has for a given dateTime. It forwards both
 * arguments unchanged and returns the repository's ResultOf without mapping.
 */
package nl.pellatix.edition.article.domain.usecase

import javax.inject.Inject
import nl.pellatix.domain.base.DomainError
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.edition.article.domain.model.LiveBlogNewMomentsCount
import nl.pellatix.edition.article.domain.repository.ArticleRepository

class GetLiveBlogNewMomentsCountUseCase @Inject constructor(
    private val repository: ArticleRepository,
) {
    /**
     * Invoked like a function, and it performs no checks on either string.
     */
    suspend operator fun invoke(
        liveBlogId: String,
        dateTime: String,
    ): ResultOf<LiveBlogNewMomentsCount, DomainError> = repository.getNewLiveBlogMomentsCount(
        liveBlogId = liveBlogId,
        dateTime = dateTime,
    )
}

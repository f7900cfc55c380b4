/*
 * Loads live-blog moments by forwarding all four arguments unchanged to
 * ArticleRepository.getLiveBlogMoments and returning its ResultOf as is. The use case adds no
 * validation, caching or mapping.
 */
package nl.pellatix.edition.article.domain.usecase

import javax.inject.Inject
import nl.pellatix.domain.base.DomainError
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.edition.article.domain.model.Block
import nl.pellatix.edition.article.domain.model.LoadLiveBlogMomentType
import nl.pellatix.edition.article.domain.repository.ArticleRepository

class GetLiveBlogMomentsUseCase @Inject constructor(
    private val repository: ArticleRepository,
) {
    /**
     * Callable as useCase(...) through the invoke operator, and any DomainError from the
     * repository reaches the caller untouched.
     */
    suspend operator fun invoke(
        liveBlogId: String,
        blockId: String,
        dateTime: String,
        momentsType: LoadLiveBlogMomentType,
    ): ResultOf<Block.LiveBlogBlock, DomainError> = repository.getLiveBlogMoments(
        liveBlogId = liveBlogId,
        blockId = blockId,
        dateTime = dateTime,
        momentsType = momentsType,
    )
}

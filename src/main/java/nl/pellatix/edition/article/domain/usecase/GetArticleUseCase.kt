/*
 * Fetches one article by its short id. It passes the id straight to the injected ArticleRepository
 * and returns its ResultOf unchanged, so errors reach the caller as DomainError values.
 */
package nl.pellatix.edition.article.domain.usecase

import javax.inject.Inject
import nl.pellatix.domain.base.DomainError
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.edition.article.domain.model.Article
import nl.pellatix.edition.article.domain.repository.ArticleRepository

class GetArticleUseCase @Inject constructor(
    private val repository: ArticleRepository,
) {
    suspend operator fun invoke(
        shortId: String,
    ): ResultOf<Article, DomainError> = repository.getArticle(
        shortId = shortId,
    )
}

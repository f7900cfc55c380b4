/*
 * Declares the suspending data source for articles and live-blog moments. Each call returns a
 * ResultOf that holds either the requested model or a DomainError, so failures arrive as values.
 */
package nl.pellatix.edition.article.domain.repository

import nl.pellatix.domain.base.DomainError
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.edition.article.domain.model.Article
import nl.pellatix.edition.article.domain.model.Block
import nl.pellatix.edition.article.domain.model.LiveBlogNewMomentsCount
import nl.pellatix.edition.article.domain.model.LoadLiveBlogMomentType

interface ArticleRepository {
    suspend fun getArticle(shortId: String): ResultOf<Article, DomainError>
    /**
     * Returns the live-blog block holding the moments that momentsType selects for the given
     * dateTime.
     */
    suspend fun getLiveBlogMoments(
        liveBlogId: String,
        blockId: String,
        dateTime: String,
        momentsType: LoadLiveBlogMomentType,
    ): ResultOf<Block.LiveBlogBlock, DomainError>

    suspend fun getNewLiveBlogMomentsCount(
        liveBlogId: String,
        dateTime: String,
    ): ResultOf<LiveBlogNewMomentsCount, DomainError>
}

/*
 * Fetches an article and live blog data through ArticleApi and turns each response into a domain
 * result. Each method runs its API call on the IO dispatcher, then converts the outcome with
 * toResultOf, maps any error through generateGeneralDomainError, and converts a success into its
 * domain model. The methods share no state beyond the injected API, so they can be called in any
 * order.
 */
package nl.pellatix.edition.article.data.repository

import javax.inject.Inject
import kotlinx.coroutines.withContext
import nl.pellatix.domain.base.DomainError
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.domain.base.generateGeneralDomainError
import nl.pellatix.domain.base.map
import nl.pellatix.domain.base.mapError
import nl.pellatix.domain.base.toResultOf
import nl.pellatix.edition.article.data.converters.toModel
import nl.pellatix.edition.article.data.datasource.remote.ArticleApi
import nl.pellatix.edition.article.domain.model.Article
import nl.pellatix.edition.article.domain.model.Block
import nl.pellatix.edition.article.domain.model.LiveBlogNewMomentsCount
import nl.pellatix.edition.article.domain.model.LoadLiveBlogMomentType
import nl.pellatix.edition.article.domain.repository.ArticleRepository
import nl.pellatix.edition.foundation.coroutines.Coroutines

class ArticleRepositoryImpl @Inject constructor(
    private val articleApi: ArticleApi
) : ArticleRepository {

    override suspend fun getArticle(shortId: String): ResultOf<Article, out DomainError> {
        // Only the network call runs on the IO dispatcher; the result and error mapping after the
        // block run in the caller's context.
        return withContext(Coroutines.IO) {
            articleApi.getArticle(shortId)
        }
            .toResultOf()
            .mapError { it.generateGeneralDomainError() }
            .map { it.toModel() }
    }

    override suspend fun getLiveBlogMoments(
        liveBlogId: String,
        blockId: String,
        dateTime: String,
        momentsType: LoadLiveBlogMomentType
    ): ResultOf<Block.LiveBlogBlock, out DomainError> {
        return withContext(Coroutines.IO) {
            // loadOlderMoments is true only for LoadLiveBlogMomentType.Older; every other moment
            // type sends false.
            articleApi.getLiveBlogMoments(
                liveBlogId = liveBlogId,
                dateTime = dateTime,
                loadOlderMoments = momentsType == LoadLiveBlogMomentType.Older
            )
        }
            .toResultOf()
            .mapError { it.generateGeneralDomainError() }
            .map { it.toModel(blockId = blockId) }
    }

    override suspend fun getNewLiveBlogMomentsCount(
        liveBlogId: String,
        dateTime: String
    ): ResultOf<LiveBlogNewMomentsCount, out DomainError> {
        return withContext(Coroutines.IO) {
            articleApi.getNewLiveBlogMomentsCount(
                liveBlogId = liveBlogId,
                dateTime = dateTime
            )
        }
            .toResultOf()
            .mapError { it.generateGeneralDomainError() }
            .map { it.toModel(liveBlogId = liveBlogId, dateTime = dateTime) }
    }
}

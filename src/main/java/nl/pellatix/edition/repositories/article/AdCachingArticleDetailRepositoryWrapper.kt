/*
 * Wraps another article detail repository so that each fetched article's ad configuration is
 * handed to an ad config store. Both fetch methods pass their arguments unchanged to the wrapped
 * repository. Both then route the call through one helper, which returns the wrapped result as it
 * is.
 */
package nl.pellatix.edition.repositories.article

import nl.pellatix.domain.RepositoryResult
import nl.pellatix.edition.domain.articledetail.RetrievedArticle

class AdCachingArticleDetailRepositoryWrapper(
    private val wrapped: ArticleDetailRepository,
    private val adConfigRepo: AdConfigStorageRepository,
) : ArticleDetailRepository {
    override suspend fun fetchLiveArticle(url: String): RepositoryResult<RetrievedArticle> {
        return fetchCachingAdConfig { wrapped.fetchLiveArticle(url) }
    }

    override suspend fun fetchEditionArticle(
        url: String,
        storagePathPrefix: String,
        localFile: String?
    ): RepositoryResult<RetrievedArticle> {
        return fetchCachingAdConfig {
            wrapped.fetchEditionArticle(
                url,
                storagePathPrefix,
                localFile
            )
        }
    }

    private fun cacheAdvertisementConfiguration(data: RetrievedArticle) {
        adConfigRepo.storeArticleAdConfigCache(data)
    }

    // Runs the fetch and caches the ad configuration of the article when one was retrieved.
    private suspend fun fetchCachingAdConfig(fetch: suspend () -> RepositoryResult<RetrievedArticle>): RepositoryResult<RetrievedArticle> {
        // The result goes back unchanged; caching happens on the side, and only when transform
        // yields a non-null article.
        return fetch().also { result ->
            result.transform { article, _ -> article }?.let(::cacheAdvertisementConfiguration)
        }
    }

}

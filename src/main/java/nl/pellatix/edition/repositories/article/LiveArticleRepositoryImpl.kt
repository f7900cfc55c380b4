/*
 * Fetches a live article's raw response body by URL through the network API, running the call in
 * the repository scope on the given coroutine context.
 */
package nl.pellatix.edition.repositories.article

import kotlin.coroutines.CoroutineContext

import nl.pellatix.domain.RepositoryResult
import nl.pellatix.domain.article.repository.LiveArticleRepository
import nl.pellatix.network.runRetrofitCall
import nl.pellatix.network.api.LiveArticleApi

import okhttp3.ResponseBody

internal class LiveArticleRepositoryImpl(
    private val coco: CoroutineContext,
    private val genericApi: LiveArticleApi
) : LiveArticleRepository {

    override suspend fun fetchArticle(url: String): RepositoryResult<ResponseBody> = RepositoryResult.runInRepositoryScope(coco) {
        // The !! makes a null call result throw instead of returning null.
        genericApi.runRetrofitCall { it.getLiveArticle(url) }!!
    }
}

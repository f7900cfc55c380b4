/*
 * Fetches a feed from a path that may carry its own query string, calling either the list or the
 * section endpoint, and wraps the outcome in a ResultOf. fetchFeed splits the path into the
 * endpoint part and a query map and runs the call inside safeApiCall from BffNetworkHandler.
 * toFeedModelResult then maps a non-null body to a FeedModel and calls ensureReadHistoryCache with
 * the injected read-history repository before returning Success.
 */
package nl.pellatix.edition.feed.data

import javax.inject.Inject
import nl.pellatix.common.network.NetworkStateProvider
import nl.pellatix.domain.NetworkApiException
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.edition.domaindata.readhistory.domain.ReadHistoryRepository
import nl.pellatix.edition.feed.data.remote.FeedApi
import nl.pellatix.edition.feed.domain.FeedRepository
import nl.pellatix.edition.feed.domain.model.FeedModel
import nl.pellatix.network.httpnetwork.BffNetworkHandler
import nl.pellatix.readhistory.repository.ensureReadHistoryCache
import retrofit2.Response

internal class FeedRepositoryImpl @Inject constructor(
    networkStateRepository: NetworkStateProvider,
    private val api: FeedApi,
    private val readHistoryRepository: ReadHistoryRepository,
) : BffNetworkHandler(networkStateRepository), FeedRepository {

    override suspend fun fetchFeed(
        path: String,
        isList: Boolean,
        startPosition: Int
    ): ResultOf<out FeedModel, NetworkApiException> = safeApiCall {
        // Only the text before the first "?" is used as the endpoint path, so "news?page=2"
        // becomes "news", and the query part travels through queryMap instead.
        val parsedPath = path.split("?").first()
        val queryMap = buildFeedQueryMap(path, startPosition)
        if (isList) {
            api.fetchFeedList(parsedPath, queryMap)
                .toFeedModelResult { it.toModel() }
        } else {
            api.fetchFeedSection(parsedPath, queryMap)
                .toFeedModelResult { it.toModel() }
        }
    }

    private suspend fun <T> Response<T>.toFeedModelResult(
        mapper: (T) -> FeedModel
    ): ResultOf<out FeedModel, out NetworkApiException> {
        val body = body()
        // A response without a body becomes an Error built from the response itself, so the mapper
        // is never called on null.
        return if (body == null) ResultOf.Error(this.buildNetworkApiException())
        else {
            // apply runs ensureReadHistoryCache on the mapped model and still returns that model
            // for Success.
            val feedModel = mapper(body).apply {
                ensureReadHistoryCache(readHistoryRepository)
            }
            ResultOf.Success(feedModel)
        }
    }

    /**
     * Builds the query map for the feed fetch. The startPosition param is added
     * first so that any explicit startPosition in the feed path can override it.
     */
    private fun buildFeedQueryMap(path: String, startPosition: Int): MutableMap<String, String> {
        return mutableMapOf<String, String>()
            .apply {
                put("startPosition", startPosition.toString())
                path.split("?")
                    .drop(1)
                    .firstOrNull()
                    ?.split("&")
                    ?.forEach {
                        // A pair without "=" is skipped because its value is null, and for "a=b=c"
                        // only "b" is kept, so "feed?startPosition=5&k" yields just
                        // startPosition=5.
                        val key = it.split("=").firstOrNull()
                        val value = it.split("=").drop(1).firstOrNull()
                        if (key != null && value != null)
                            put(key, value)
                    }
            }
    }
}

/*
 * Two Retrofit GET calls that pass the whole relative path as one encoded segment, so its slashes
 * stay slashes. They differ only in the body type parsed.
 */
package nl.pellatix.edition.feed.data.remote

import nl.pellatix.edition.teasers.teasers.ListTeaserDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * The BFF's feeds: a section feed ("feed/v3/...") or a list feed ("list/v3/<id>"). The path is
 * relative to the BFF base URL; its query parameters travel in [queryMap].
 */
interface FeedApi {
    /**
     * Returning Response hands status and error body to the caller instead of throwing on a
     * non-2xx reply.
     */
    @GET("{path}")
    suspend fun fetchFeedSection(
        @Path("path", encoded = true) path: String,
        @QueryMap queryMap: Map<String, String>,
    ): Response<FeedSectionResponse>

    @GET("{path}")
    suspend fun fetchFeedList(
        @Path("path", encoded = true) path: String,
        @QueryMap queryMap: Map<String, String>,
    ): Response<ListTeaserDto>
}

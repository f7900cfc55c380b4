/*
 * Retrofit search endpoint that sends the query text and count as query parameters and returns a
 * Result-wrapped search result.
 */
package nl.pellatix.edition.search.remote

import kotlin.Result
import nl.pellatix.edition.search.domain.model.SearchResult
import retrofit2.http.GET
import retrofit2.http.Query

interface BffSearchApi {
    @GET("search/v2")
    suspend fun search(@Query("query") query: String, @Query("count") count: Int): Result<SearchResult>
}

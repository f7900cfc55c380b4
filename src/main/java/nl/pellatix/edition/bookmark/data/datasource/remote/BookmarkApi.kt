/*
 * Declares the Retrofit bookmark calls: a suspend GET reading the list as teasers and a suspend
 * PUT sending a BookmarkListDTO.
 */
package nl.pellatix.edition.bookmark.data.datasource.remote

import nl.pellatix.edition.bookmark.data.datasource.remote.model.BookmarkListDTO
import nl.pellatix.edition.teasers.teasers.ListTeaserDto

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.QueryMap

internal interface BookmarkApi {
    /**
     * With encoded = true Retrofit adds the query values without encoding them, so callers must
     * pass them already URL-encoded.
     */
    @GET("/list/v3/bookmarks")
    suspend fun getBookmarksList(
        @QueryMap(encoded = true) queryMap: Map<String, String>,
    ): Result<ListTeaserDto>

    @PUT("/userdata/v1/bookmarks")
    suspend fun updateBookmarks(
        @Body bookmarks: BookmarkListDTO
    ): Result<BookmarkListDTO>
}

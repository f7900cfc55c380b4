/*
 * Retrofit interface for fetching articles and live blog moments as suspend calls that return
 * Result, each taking extra headers that default to none.
 */
package nl.pellatix.edition.article.data.datasource.remote

import nl.pellatix.edition.article.data.datasource.remote.dto.ArticleDto
import nl.pellatix.edition.article.data.datasource.remote.dto.FormatDto
import nl.pellatix.edition.article.data.datasource.remote.dto.LiveBlogMomentsDto
import nl.pellatix.edition.article.data.datasource.remote.dto.LiveBlogNewMomentsCountDTO
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Path
import retrofit2.http.Query

interface ArticleApi {
    /**
     * The format query defaults to HTML when the caller omits it.
     */
    @GET("/article/v1/{shortId}")
    suspend fun getArticle(
        @Path("shortId") shortId: String,
        @Query("format") format: FormatDto = FormatDto.HTML,
        @HeaderMap additionalHeaders: Map<String, String> = emptyMap()
    ): Result<ArticleDto>

    /**
     * The live blog id goes in the path, while dateTime and the older flag are sent as query
     * parameters.
     */
    @GET("/liveblog/v1/{liveBlogId}")
    suspend fun getLiveBlogMoments(
        @Path("liveBlogId") liveBlogId: String,
        @Query("dateTime") dateTime: String,
        @Query("older") loadOlderMoments: Boolean,
        @HeaderMap additionalHeaders: Map<String, String> = emptyMap()
    ): Result<LiveBlogMomentsDto>

    /**
     * Fetches a count for the given live blog and dateTime rather than the moments themselves.
     */
    @GET("/liveblog/count/v1/{liveBlogId}")
    suspend fun getNewLiveBlogMomentsCount(
        @Path("liveBlogId") liveBlogId: String,
        @Query("dateTime") dateTime: String,
        @HeaderMap additionalHeaders: Map<String, String> = emptyMap()
    ): Result<LiveBlogNewMomentsCountDTO>
}

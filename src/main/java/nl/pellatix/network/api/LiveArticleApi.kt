/*
 * Fetches a live article from an absolute or base-relative URL as an unparsed body, with article
 * options sent as request headers.
 */
package nl.pellatix.network.api

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface LiveArticleApi {
    /**
     * Retrofit sends the Boolean header values as the text true or false.
     */
    @GET
    suspend fun getLiveArticle(
        @Url url: String,
        @Header("x-pellatix-article-include-versions") includeVersions: Boolean = false,
        @Header("x-pellatix-article-include-paywall") includePaywall: Boolean = false,
        @Header("x-pellatix-article-styled-components-version") styledComponentsVersion: String = "6"
    ): Response<ResponseBody>
}

/*
 * Streams an article file from a full or base-relative URL, passing consent, version, styling,
 * metering and API key as headers.
 */
package nl.pellatix.network.api.article

import nl.pellatix.network.api.article.DownloadArticleApi.ApiKeyHolder
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadArticleApi {
    @Streaming
    @GET
    suspend fun downloadArticleFile(
        @Url url: String,
        @Header("x-pellatix-privacy-setting") consentString: String?,
        @Header("x-pellatix-article-include-versions") includeVersions: Boolean = false,
        @Header("x-pellatix-article-styled-components-version") styledComponentsCompatible: String = "6",
        @Header("x-pellatix-use-metering") useMetering: Boolean?,
        @Header("x-api-key") apiKey: String? = ApiKeyHolder.apiKey
    ): Response<ResponseBody>

    /**
     * The apiKey default is read on every call, so a value set here applies to later downloads;
     * Retrofit omits any header whose value is null, so null sends no key.
     */
    object ApiKeyHolder {
        /**
         * Set this to some meaningful value to use an alternative API key
         */
        // TODO: should we receive this through construction?
        var apiKey: String? = null
    }
}

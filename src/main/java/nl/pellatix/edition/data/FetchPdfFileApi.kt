/*
 * Retrofit endpoint that downloads a PDF as a streamed body from a per-call URL.
 */
package nl.pellatix.edition.data

import okhttp3.ResponseBody

import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface FetchPdfFileApi {
    @GET
    @Streaming
    suspend fun fetchPdfFile(@Url downloadUrl: String): Result<ResponseBody>
}

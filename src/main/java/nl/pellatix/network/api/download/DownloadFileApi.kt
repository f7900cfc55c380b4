/*
 * Streams any file by URL, optionally with an x-api-key header; callers close the body and check
 * the status on the Response.
 */
package nl.pellatix.network.api.download

import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadFileApi {


    @Streaming
    @GET
    suspend fun downloadFile(
        @Url url: String
    ): Response<ResponseBody>

    @Streaming
    @GET
    suspend fun downloadAuthenticatedFile(
        @Url url: String, @Header("x-api-key") apiKey: String
    ): Response<ResponseBody>

}

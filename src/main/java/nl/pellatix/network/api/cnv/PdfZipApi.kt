/*
 * Streams a named zip archive relative to the base URL, via RxJava or by suspending; the caller
 * must close the returned body.
 */
package nl.pellatix.network.api.cnv

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming

interface PdfZipApi {
    @Streaming
    @GET("{zipFileName}")
    fun getArchive(@Path("zipFileName") zipFileName: String): Single<ResponseBody>

    @Streaming
    @GET("{zipFileName}")
    suspend fun getArchive2(@Path("zipFileName") zipFileName: String): ResponseBody
}

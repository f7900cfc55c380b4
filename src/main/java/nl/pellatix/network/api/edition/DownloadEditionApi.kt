/*
 * Fetches an edition from any URL and parses the body into an Edition, returning the full
 * Response.
 */
package nl.pellatix.network.api.edition

import nl.pellatix.data.datamodel.Edition
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadEditionApi {

    @Streaming
    @GET
    suspend fun downloadFile(
        @Url url: String
    ): Response<Edition>

}

/*
 * Fetches and parses the archive-v1.json edition list relative to the base URL, keeping the HTTP
 * status.
 */
package nl.pellatix.network.api.edition

import nl.pellatix.data.datamodel.EditionArchiveItem
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Streaming

interface DownloadArchiveApi {
    @Streaming
    @GET("archive-v1.json")
    suspend fun downloadArchive(): Response<List<EditionArchiveItem>>
}

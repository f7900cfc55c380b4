/*
 * Fetches one page of dossier results from a caller-supplied path and offset, returning the raw
 * Response so callers check the status.
 */
package nl.pellatix.network.api

import androidx.annotation.IntRange
import nl.pellatix.data.datamodel.DossierResults
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface DossierApi {
    @GET("{path}")
    suspend fun dossier(
        @Path("path") path: String,
        @IntRange
        @Query("offset") offset: Int
    ): Response<DossierResults>
}

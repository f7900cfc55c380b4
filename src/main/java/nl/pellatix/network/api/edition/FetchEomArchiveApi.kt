/*
 * Fetches the mobile edition archive; unless overridden, the query carries
 * platformIdentifier=Android and applicationMode=release, and the list comes wrapped in Result.
 */
package nl.pellatix.network.api.edition

import nl.pellatix.domain.entity.MobileEditionInfo
import retrofit2.http.GET
import retrofit2.http.Query

interface FetchEomArchiveApi {
    @GET("eom/content/archive")
    suspend fun fetchEditionArchive(
        @Query("platformIdentifier") platformIdentifier: String = "Android",
        @Query("applicationMode") applicationMode: String = "release"
    ): Result<List<MobileEditionInfo>>
}

package nl.pellatix.network.api.edition

import nl.pellatix.data.datamodel.eom.MobileEdition
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

// TODO: should be DownloadMobileEditionApi
interface FetchMobileEditionApi {
    /**
     * @throws retrofit2.HttpException in case of unsuccessful http status codes
     */
    @GET
    suspend fun loadEdition(
        @Url path: String,
        @Query("platformIdentifier") platformIdentifier: String = "Android",
        @Query("applicationMode") applicationMode: String = "release"
    ): Result<MobileEdition>
}

/*
 * Fetches user info from the userinfo path relative to the base URL, wrapped in RepositoryResult.
 */
package nl.pellatix.network.api

import nl.pellatix.data.datamodel.UserInfoResponse
import nl.pellatix.domain.RepositoryResult
import retrofit2.http.GET

interface UserInfoApi {
    @GET("userinfo")
    suspend fun fetchUserInfo(): RepositoryResult<UserInfoResponse>
}

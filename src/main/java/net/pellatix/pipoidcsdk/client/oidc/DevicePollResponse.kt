package net.pellatix.pipoidcsdk.client.oidc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Not sealed, so other implementations beyond Success and DeviceContinue may exist.
 */
interface DevicePollResponse {

    @JsonClass(generateAdapter = true)
    data class Success(
        @Json(name = "access_token")
        val accessToken: String,
        @Json(name = "refresh_token")
        val refreshToken: String,
        @Json(name = "userinfo_token")
        val userinfoToken: String,
        @Json(name = "id_token")
        val idToken: String
    ) : DevicePollResponse

    /**
     * Sealed, so its subtypes can only live in this module and package.
     */
    sealed interface DeviceContinue : DevicePollResponse
}

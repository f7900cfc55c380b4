package net.pellatix.pipoidcsdk.client.oidc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer of the token endpoint to a device login poll: tokens, a reason to go on polling, or a
 * failure.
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
    sealed interface DeviceContinue : DevicePollResponse {
        /** The user has not finished the login on the other device yet. */
        data object AuthorizationPending : DeviceContinue
        /** The device polls too often and must lengthen its interval. */
        data object SlowDown : DeviceContinue
    }

    sealed class Failure(
        private val errorCode: OidcErrorCode,
        val message: String,
        open val exception: Exception?
    ) : DevicePollResponse {
        class AccessDenied(message: String) :
            Failure(OidcErrorCode.DEVICE_FLOW_TOKEN_ACCESS_DENIED, message, null)
        class ExpiredToken(message: String) :
            Failure(OidcErrorCode.DEVICE_FLOW_USER_CODE_EXPIRED, message, null)
        class NetworkFailure(override val exception: Exception) :
            Failure(OidcErrorCode.NO_NETWORK, "Network connection failure", exception)
        class UnknownException(message: String, exception: Exception?) :
            Failure(OidcErrorCode.UNKNOWN_ERROR, message, exception)
    }
}

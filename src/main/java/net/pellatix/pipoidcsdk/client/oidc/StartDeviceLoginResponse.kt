/*
 * Models the result of starting a device login. A Success holds four strings plus the integers
 * interval and expires_in, all decoded from JSON by a generated adapter. A Failure carries a fixed
 * OidcErrorCode, where NetworkFailure requires an exception and UnknownException takes a caller
 * message and an optional exception.
 */
package net.pellatix.pipoidcsdk.client.oidc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface StartDeviceLoginResponse {
    @JsonClass(generateAdapter = true)
    data class Success(
        @Json(name = "verification_uri_complete") val verificationUriComplete: String,
        @Json(name = "verification_uri") val verificationUri: String,
        @Json(name = "user_code") val userCode: String,
        @Json(name = "device_code") val deviceCode: String,
        val interval: Int,
        @Json(name = "expires_in") val expiresIn: Int,
    ) : StartDeviceLoginResponse

    /**
     * errorCode is private and never read here, so callers see only message and exception.
     */
    sealed class Failure(
        private val errorCode: OidcErrorCode,
        val message: String,
        open val exception: Exception?
    ) : StartDeviceLoginResponse {
        class NetworkFailure(override val exception: Exception) :
            Failure(OidcErrorCode.NO_NETWORK, "Network connection failure", exception)
        class UnknownException(message: String, exception: Exception?) :
            Failure(OidcErrorCode.UNKNOWN_ERROR, message, exception)
    }
}

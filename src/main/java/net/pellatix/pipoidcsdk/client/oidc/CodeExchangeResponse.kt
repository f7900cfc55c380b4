/*
 * Models the outcome of exchanging an authorization code: either the four tokens read from JSON,
 * or a failure that carries an error code, a message and an optional exception.
 */
package net.pellatix.pipoidcsdk.client.oidc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface CodeExchangeResponse {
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
    ) : CodeExchangeResponse
    /**
     * The private constructor lets only the nested subclasses extend Failure, so each failure kind
     * fixes its own error code.
     */
    sealed class Failure private constructor(private val errorCode: OidcErrorCode, open val message: String, open val exception: Exception?) : CodeExchangeResponse {
        class NetworkFailure(override val exception: Exception) :
            Failure(OidcErrorCode.NO_NETWORK, "Network connection failure", exception)
        class UnknownException(message: String, exception: Exception?) :
            Failure(OidcErrorCode.UNKNOWN_ERROR, message, exception)
    }
}

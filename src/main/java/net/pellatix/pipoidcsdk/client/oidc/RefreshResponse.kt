/*
 * Models the result of a token refresh call in one of two forms. One is a Success whose three
 * snake_case JSON fields Moshi decodes through a generated adapter. The other is one of several
 * Failure subclasses, each of which fixes its own OidcErrorCode. NetworkFailure requires a
 * non-null exception, the subclasses built from a server message pass null, and UnknownException
 * takes an optional one.
 */
package net.pellatix.pipoidcsdk.client.oidc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed interface RefreshResponse {
    @JsonClass(generateAdapter = true)
    data class Success(
        @Json(name = "access_token") val accessToken: String,
        @Json(name = "userinfo_token") val userinfoToken: String,
        @Json(name = "refresh_token") val refreshToken: String,
    ) : RefreshResponse

    /**
     * errorCode is private, so code outside this class can read only message and exception.
     * exception is open so NetworkFailure can narrow it to a non-null type.
     */
    sealed class Failure(
        private val errorCode: OidcErrorCode,
        val message: String,
        open val exception: Exception?,
    ) : RefreshResponse {
        class NetworkFailure(override val exception: Exception) : Failure(
            OidcErrorCode.NO_NETWORK,
            "Network connection failure",
            exception
        )

        /**
         * The stored message is a fixed prefix plus the given detail, so "expired" becomes "Failed
         * token call due to invalid_grant: expired".
         */
        class InvalidGrantException(message: String) : Failure(
            OidcErrorCode.INVALID_GRANT,
            "Failed token call due to invalid_grant: $message",
            null
        )

        class UnauthorizedClientException(message: String) : Failure(
            OidcErrorCode.UNAUTHORIZED_CLIENT,
            "This clientId is not authorized to use this authorization grant type: $message",
            null
        )

        class InvalidRequestException(message: String) : Failure(
            OidcErrorCode.INVALID_REQUEST,
            "Failed token call due to invalid_request: $message",
            null
        )

        class InvalidClientException(message: String) : Failure(
            OidcErrorCode.INVALID_CLIENT_ID,
            "Client authentication failed: $message",
            null
        )

        class UnknownException(message: String, exception: Exception?) : Failure(
            OidcErrorCode.UNKNOWN_ERROR,
            message,
            exception
        )
    }
}

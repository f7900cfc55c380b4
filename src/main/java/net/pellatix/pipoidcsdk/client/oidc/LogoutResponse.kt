/*
 * Models the outcome of a logout call: an empty Success, or a Failure that carries an
 * OidcErrorCode, a message and an optional exception.
 */
package net.pellatix.pipoidcsdk.client.oidc

import com.squareup.moshi.JsonClass

sealed interface LogoutResponse {
    @JsonClass(generateAdapter = true)
    class Success: LogoutResponse

    /**
     * errorCode is private, so code outside this class sees only message and exception.
     */
    sealed class Failure(
        private val errorCode: OidcErrorCode,
        val message: String,
        open val exception: Exception?
    ) : LogoutResponse {

        class NetworkFailure(override val exception: Exception): Failure(
            OidcErrorCode.NO_NETWORK,
            "Network connection failure",
            exception
        )

        class UnknownException(
            message: String,
            exception: Exception?
        ): Failure(OidcErrorCode.UNKNOWN_ERROR, message, exception)
    }
}

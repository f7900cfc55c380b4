/*
 * Outcome of fetching an access token. Success carries the token string, while each Failure
 * subclass fixes its own OidcErrorCode and message; UnknownException takes its message from the
 * caller.
 */
package net.pellatix.pipoidcsdk.service.oidc

import net.pellatix.pipoidcsdk.client.oidc.OidcErrorCode

sealed interface AccessTokenResult {

    /**
     * errorCode is private, so outside code tells failures apart only by subclass. exception is
     * open so that NetworkFailure can narrow it to non-null.
     */
    sealed class Failure(
        private val errorCode: OidcErrorCode,
        val message: String,
        open val exception: Exception?): AccessTokenResult {

        class NetworkFailure(override val exception: Exception) : Failure(
            errorCode = OidcErrorCode.NO_NETWORK,
            message = "Network connection failure",
            exception = exception,
        )

        /**
         * Has no exception and signals that a new login is required.
         */
        class NoValidAccessToken : Failure(
            errorCode = OidcErrorCode.NOT_LOGGED_IN,
            message = "No valid accessToken present. Login required.",
            exception = null)

        class UnknownException(
            message: String,
            exception: Exception?
        ) : Failure(
            errorCode = OidcErrorCode.UNKNOWN_ERROR,
            message = message,
            exception = exception
        )
    }

    data class Success(val accessToken: String) : AccessTokenResult
}

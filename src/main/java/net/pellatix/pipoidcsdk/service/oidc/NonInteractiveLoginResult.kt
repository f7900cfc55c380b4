/*
 * Models each outcome of a login that runs without user interaction as one value: a Success
 * carrying both tokens and the parsed user info, or a Failure subtype that fixes its error code.
 * Callers branch with an exhaustive when over the sealed types. Because the interface extends
 * Serializable, serializing a result also serializes its Userinfo and any exception it holds.
 */
package net.pellatix.pipoidcsdk.service.oidc

import java.io.Serializable

import net.pellatix.pipoidcsdk.client.oidc.OidcErrorCode
import net.pellatix.pipoidcsdk.model.Userinfo

sealed interface NonInteractiveLoginResult : Serializable {
    data class Success(
        val accessToken: String,
        val userinfoToken: String,
        val userinfo: Userinfo,
    ) : NonInteractiveLoginResult

    /**
     * Callers can read message and exception here, and exception is open so a subtype can narrow
     * it to non-null.
     */
    sealed class Failure(
        private val errorCode: OidcErrorCode,
        val message: String,
        open val exception: Exception?,
    ) : NonInteractiveLoginResult {
        /**
         * Narrows exception to non-null, so a network failure always carries its cause alongside
         * the fixed message.
         */
        class NetworkFailure(
            override val exception: Exception
        ) : Failure(errorCode = OidcErrorCode.NO_NETWORK, "Network connection failure", exception)

        class UnknownException(
            message: String,
            exception: Exception?
        ) : Failure(errorCode = OidcErrorCode.UNKNOWN_ERROR, message, exception)

        class NoSessionException(
            message: String
        ) : Failure(errorCode = OidcErrorCode.NOT_LOGGED_IN, message, exception = null)

        /**
         * The given message is prefixed, so "timeout" becomes "Failed to exchange code for token:
         * timeout".
         */
        class TokenExchangeFailedException(
            message: String,
            exception: Exception?
        ) : Failure(errorCode = OidcErrorCode.TOKEN_EXCHANGE_FAILED, "Failed to exchange code for token: $message", exception)
    }
}

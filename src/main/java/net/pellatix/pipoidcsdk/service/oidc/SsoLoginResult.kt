/*
 * Represents how an interactive single sign-on login ended: Success with both tokens and user
 * info, a user cancel, a request to start a fresh login, or a Failure subtype tied to an
 * OidcErrorCode. It is Serializable like the non-interactive result, but here all Failure fields
 * are private.
 */
package net.pellatix.pipoidcsdk.service.oidc

import java.io.Serializable

import net.pellatix.pipoidcsdk.client.oidc.OidcErrorCode
import net.pellatix.pipoidcsdk.model.Userinfo

sealed interface SsoLoginResult : Serializable {
    data class Success(
        val accessToken: String,
        val userinfoToken: String,
        val userinfo: Userinfo,
    ) : SsoLoginResult

    /**
     * These data objects carry no fields, so each one is a single instance that always compares
     * equal to itself.
     */
    data object CanceledByUser : SsoLoginResult
    data object StartNewLogin : SsoLoginResult

    sealed class Failure(
        private val errorCode: OidcErrorCode,
        private val message: String,
        private val exception: Exception?,
    ) : SsoLoginResult {
        class NetworkFailure(
            exception: Exception
        ) : Failure(errorCode = OidcErrorCode.NO_NETWORK, "Network connection failure", exception)

        class UnknownException(
            message: String,
            exception: Exception?
        ) : Failure(errorCode = OidcErrorCode.UNKNOWN_ERROR, message, exception)

        class NoSessionException(
            message: String
        ) : Failure(errorCode = OidcErrorCode.NOT_LOGGED_IN, message, exception = null)

        class TokenExchangeFailedException(
            message: String,
            exception: Exception?
        ) : Failure(errorCode = OidcErrorCode.TOKEN_EXCHANGE_FAILED, "Failed to exchange code for token: $message", exception)
    }
}

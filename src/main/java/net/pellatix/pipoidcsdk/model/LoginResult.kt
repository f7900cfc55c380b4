/*
 * Models a login outcome as either Success, holding both tokens and the parsed Userinfo, or one of
 * several Failure subclasses. Each Failure subclass fixes its own OidcErrorCode and builds its own
 * message, so callers pick a subclass instead of passing a code.
 */
package net.pellatix.pipoidcsdk.model

import net.pellatix.pipoidcsdk.client.oidc.OidcErrorCode

/**
 * Sealed result type for login operations
 */
sealed interface LoginResult {
    data class Success(
        val accessToken: String,
        val userinfoToken: String,
        val userinfo: Userinfo
    ) : LoginResult

    /**
     * errorCode and exception are private and have no getter here, so outside code reads only
     * message or matches on the subclass.
     */
    sealed class Failure(
        private val errorCode: OidcErrorCode,
        val message: String,
        private val exception: Exception?
    ) : LoginResult {

        class NoInternet : Failure(
            OidcErrorCode.NO_INTERNET,
            "No internet",
            null
        )

        class NetworkFailure(exception: Exception) : Failure(
            OidcErrorCode.NO_NETWORK,
            "Network connection failure",
            exception
        )

        /**
         * The given message follows a fixed prefix; for example "x" yields "User has no existing
         * session and login was nonInteractive: x".
         */
        class LoginRequired(message: String) : Failure(
            OidcErrorCode.NOT_LOGGED_IN,
            "User has no existing session and login was nonInteractive: $message",
            null
        )

        class NoRegistrationAllowed : Failure(
            OidcErrorCode.ACCOUNT_REGISTRATION_NOT_ALLOWED,
            "Account registration is not allowed for your clientId",
            null
        )

        class TokenExchangeFailedException(
            message: String,
            exception: Exception?
        ) : Failure(
            OidcErrorCode.TOKEN_EXCHANGE_FAILED,
            "Failed to exchange code for token: $message",
            exception
        )

        class UnknownException(
            message: String,
            exception: Exception?
        ) : Failure(
            OidcErrorCode.UNKNOWN_ERROR,
            message,
            exception
        )

        class LoginCanceled : Failure(
            OidcErrorCode.LOGIN_CANCELED,
            "User canceled the login",
            null
        )

        /**
         * Shares UNKNOWN_ERROR with UnknownException, so only the subclass tells the two apart.
         */
        class ExternalUrlException(exception: Exception) : Failure(
            OidcErrorCode.UNKNOWN_ERROR,
            "Error in opening external url out of the loginWebView",
            exception
        )
    }
}

/*
 * Models the result of an authorization request made without user interaction: Success holds the
 * authorization code, and each Failure subtype fixes its own OidcErrorCode.
 */
package net.pellatix.pipoidcsdk.client.oidc

sealed interface NoInteractionLoginResponse {

    data class Success(val code: String): NoInteractionLoginResponse

    sealed class Failure(
        private val error: OidcErrorCode,
        private val errorDescription: String,
        private val exception: Exception?
    ) : NoInteractionLoginResponse {

        /**
         * Maps to LOGIN_REQUIRED and passes no exception; only the server's description is kept.
         */
        data class NoSessionException(val errorDescription: String): Failure(
            OidcErrorCode.LOGIN_REQUIRED,
            errorDescription,
            null
        )

        /**
         * The description is always the fixed network text.
         */
        data class NetworkFailure(val exception: Exception): Failure(
            OidcErrorCode.NO_NETWORK,
            "Network connection failure",
            exception
        )

        data class UnknownException(
            val message: String,
            val exception: Exception?
        ): Failure(OidcErrorCode.UNKNOWN_ERROR, message, exception)
    }
}

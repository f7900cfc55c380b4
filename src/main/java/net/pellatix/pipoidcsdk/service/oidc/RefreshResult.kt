/*
 * Describes the result of refreshing tokens: Success holds the new access and userinfo tokens, and
 * each Failure subtype ties one failure kind to an OidcErrorCode and builds its own message.
 * Unlike the login results, this type is not Serializable and all Failure fields are private, so
 * callers can only branch on the subtype itself.
 */
package net.pellatix.pipoidcsdk.service.oidc

import net.pellatix.pipoidcsdk.client.oidc.OidcErrorCode

sealed interface RefreshResult {
    data class Success(
        val accessToken: String,
        val userinfoToken: String,
    ) : RefreshResult

    sealed class Failure(
        private val errorCode: OidcErrorCode,
        private val message: String,
        private val exception: Exception?,
    ) : RefreshResult {
        class NetworkFailure(
            exception: Exception,
        ) : Failure(
            errorCode = OidcErrorCode.NO_NETWORK,
            message = "Network connection failure",
            exception = exception
        )

        /**
         * Takes no arguments, and its message and null exception are fixed, so every NotLoggedIn
         * holds identical data.
         */
        class NotLoggedIn() : Failure(
            errorCode = OidcErrorCode.NOT_LOGGED_IN,
            message = "no valid accessToken found",
            exception = null
        )

        class UnknownException(
            message: String,
            exception: Exception?,
        ) : Failure(
            errorCode = OidcErrorCode.UNKNOWN_ERROR,
            message = message,
            exception = exception
        )

        /**
         * This and the three subtypes below take only a message, add a fixed prefix to it and
         * never carry an exception. For example, InvalidGrantException("expired") yields "Failed
         * token call due to invalid_grant: expired".
         */
        class InvalidClientException(
            message: String,
        ) : Failure(
            errorCode = OidcErrorCode.INVALID_CLIENT_ID,
            message = "Client authentication failed: $message",
            exception = null
        )

        class InvalidGrantException(
            message: String,
        ) : Failure(
            errorCode = OidcErrorCode.INVALID_GRANT,
            message = "Failed token call due to invalid_grant: $message",
            exception = null
        )

        class InvalidRequestException(
            message: String,
        ) : Failure(
            errorCode = OidcErrorCode.INVALID_REQUEST,
            message = "Failed token call due to invalid_request: $message",
            exception = null
        )

        class UnauthorizedClientException(
            message: String,
        ) : Failure(
            errorCode = OidcErrorCode.UNAUTHORIZED_CLIENT,
            message = "This clientId is not authorized to use this authorization grant type: $message",
            exception = null
        )
    }
}

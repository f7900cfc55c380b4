/*
 * Holds the result of fetching user info: the raw userinfo token with its parsed Userinfo on
 * success, or a Failure whose message and exception callers can read.
 */
package net.pellatix.pipoidcsdk.service.oidc

import net.pellatix.pipoidcsdk.client.oidc.OidcErrorCode
import net.pellatix.pipoidcsdk.model.Userinfo

sealed interface UserinfoResult {
    data class Success(
        val userinfoToken: String,
        val userinfo: Userinfo,
    ): UserinfoResult

    sealed class Failure(
        private val errorCode: OidcErrorCode,
        val message: String?,
        val exception: Exception?,
    ): UserinfoResult {
        class NetworkFailure(
            exception: Exception
        ) : Failure(errorCode = OidcErrorCode.NO_NETWORK, "Network connection failure", exception)

        class NotLoggedIn() : Failure(
            errorCode = OidcErrorCode.NOT_LOGGED_IN,
            message = "no valid accessToken found",
            exception = null
        )

        /**
         * Both message and exception may be null and are passed through as given, so unlike the
         * other result types this one's message can be null.
         */
        class UnknownException(
            message: String?,
            exception: Exception?
        ) : Failure(errorCode = OidcErrorCode.UNKNOWN_ERROR, message = message, exception = exception)
    }
}

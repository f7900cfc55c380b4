/*
 * Result of looking up a usable session: a Success with tokens and userinfo, or a Failure whose
 * code, message and cause are all private.
 */
package net.pellatix.pipoidcsdk.model

import net.pellatix.pipoidcsdk.client.oidc.OidcErrorCode

sealed interface ValidSessionResult {
    data class Success(
        val accessToken: String,
        val userinfoToken: String,
        val userinfo: Userinfo
    ) : ValidSessionResult

    sealed class Failure(
        private val errorCode: OidcErrorCode,
        private val message: String?,
        private val exception: Exception?
    ) : ValidSessionResult {

        /**
         * Keeps the cause in its own private property as well as passing it to Failure; the cause
         * may be null.
         */
        class NetworkFailure(private val exception: Exception?) : Failure(
            OidcErrorCode.NO_NETWORK,
            "Network connection failure",
            exception
        )

        class UnknownException(message: String?, exception: Exception?) : Failure(
            OidcErrorCode.UNKNOWN_ERROR,
            message,
            exception
        )

        class NotLoggedIn : Failure(
            OidcErrorCode.NOT_LOGGED_IN,
            "no valid accessToken found",
            null
        )
    }
}

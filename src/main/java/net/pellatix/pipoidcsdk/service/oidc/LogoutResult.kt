/*
 * Outcome of a logout: cancelled by the user, a success either because a session was ended or none
 * existed, or a failure with a network or unknown error.
 */
package net.pellatix.pipoidcsdk.service.oidc

import net.pellatix.pipoidcsdk.client.oidc.OidcErrorCode

sealed interface LogoutResult {
    data object CanceledByUser : LogoutResult {
        override fun toString() = "CanceledByUser"
    }

    sealed class Success : LogoutResult {
        /**
         * Being a Success subtype, a match on Success also covers the case where there was no
         * session to end.
         */
        data object NotLoggedIn : Success() {
            override fun toString() = "NotLoggedIn"
        }
        data object Ok : Success() {
            override fun toString() = "Ok"
        }
    }

    /**
     * All three fields are private with no accessors, so callers distinguish failures only by
     * subclass. Code and message are fixed per subclass except in UnknownException.
     */
    sealed class Failure(
        private val errorCode: OidcErrorCode,
        private val message: String,
        private val exception: Exception?
    ) : LogoutResult {
        class NetworkFailure(exception: Exception) :
            Failure(
                errorCode = OidcErrorCode.NO_NETWORK,
                message = "Network connection failure",
                exception = exception
            )

        class UnknownException(
            message: String,
            exception: Exception?
        ) :
            Failure(
                errorCode = OidcErrorCode.UNKNOWN_ERROR,
                message = message,
                exception = exception
            )
    }
}

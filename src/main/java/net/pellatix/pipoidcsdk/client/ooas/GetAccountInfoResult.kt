/*
 * Outcome of an account info lookup. Success wraps the AccountInfo, and each Failure subtype sets
 * its code itself: NO_NETWORK for connection problems, or UNKNOWN_ERROR with a message and an
 * optional exception from the caller.
 */
package net.pellatix.pipoidcsdk.client.ooas

import net.pellatix.pipoidcsdk.client.oidc.OidcErrorCode
import net.pellatix.pipoidcsdk.model.AccountInfo

internal sealed class GetAccountInfoResult {
    class Success(val userinfo: AccountInfo) : GetAccountInfoResult()

    sealed class Failure(
        private val errorCode: OidcErrorCode,
        private val message: String,
        private val exception: Exception?
    ) : GetAccountInfoResult() {
        class NetworkFailure(exception: Exception) : Failure(
            errorCode = OidcErrorCode.NO_NETWORK,
            message = "Network connection failure",
            exception = exception
        )

        class UnknownException(message: String, exception: Exception?) : Failure(
            errorCode = OidcErrorCode.UNKNOWN_ERROR,
            message = message,
            exception = exception
        )
    }
}

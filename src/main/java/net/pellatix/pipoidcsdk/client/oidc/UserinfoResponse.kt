/*
 * Result of a userinfo request. Success carries the token string, and each Failure subtype sets
 * its own error code and description, so callers branch on the concrete type.
 */
package net.pellatix.pipoidcsdk.client.oidc

internal sealed interface UserinfoResponse {
    data class Success(val userinfoToken: String) : UserinfoResponse

    sealed class Failure(
        private val error: OidcErrorCode,
        private val errorDescription: String,
        private val exception: Exception?
    ) : UserinfoResponse {

        /**
         * Always reports NO_NETWORK with a fixed description.
         */
        data class NetworkFailure(val exception: Exception) : Failure(
            error = OidcErrorCode.NO_NETWORK,
            errorDescription = "Network connection failure",
            exception = exception
        )


        data class UnknownException(val message: String, val exception: Exception?) : Failure(
            error = OidcErrorCode.UNKNOWN_ERROR,
            errorDescription = message,
            exception = exception
        )
    }
}

package net.pellatix.pipoidcsdk.service.oidc

import net.pellatix.pipoidcsdk.client.oidc.OidcErrorCode

/**
 * Outcome of starting a device login: the code to show the user and where to enter it, or a
 * failure.
 */
sealed interface StartDeviceLoginResult {
    data class Success(
        val verificationUriComplete: String,
        val verificationUri: String,
        val userCode: String,
        val deviceCode: String,
        val interval: Int,
        val expiresIn: Int,
    ) : StartDeviceLoginResult

    sealed class Failure(
        private val errorCode: OidcErrorCode,
        val message: String,
        open val exception: Exception?,
    ) : StartDeviceLoginResult {
        class NetworkFailure(override val exception: Exception) :
            Failure(OidcErrorCode.NO_NETWORK, "Network connection failure", exception)

        class UnknownException(message: String, exception: Exception?) :
            Failure(OidcErrorCode.UNKNOWN_ERROR, message, exception)
    }
}

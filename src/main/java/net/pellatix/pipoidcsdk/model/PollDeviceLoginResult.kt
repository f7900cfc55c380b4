/*
 * Describes the result of a single device login poll: a Success with tokens and userinfo, two
 * pending states that also implement DeviceLoginResult.Continue, or a Failure carrying a fixed
 * OidcErrorCode.
 */
package net.pellatix.pipoidcsdk.model

import net.pellatix.pipoidcsdk.client.oidc.OidcErrorCode
import net.pellatix.pipoidcsdk.service.oidc.DeviceLoginResult

/**
 * Outcome of one poll of a device login. The [DeviceLoginResult.Continue] results ask the caller to
 * poll again after the interval.
 */
sealed interface PollDeviceLoginResult {
    data class Success(
        val accessToken: String,
        val userinfoToken: String,
        val userinfo: Userinfo
    ) : PollDeviceLoginResult

    data object AuthorizationPending : PollDeviceLoginResult, DeviceLoginResult.Continue

    data object SlowDown : PollDeviceLoginResult, DeviceLoginResult.Continue

    /**
     * As with the login failures, errorCode and exception are private, so only message and the
     * subclass are visible outside.
     */
    sealed class Failure(
        private val errorCode: OidcErrorCode,
        val message: String,
        private val exception: Exception?
    ) : PollDeviceLoginResult {
        class AccessDenied(message: String) :
            Failure(OidcErrorCode.DEVICE_FLOW_TOKEN_ACCESS_DENIED, message, null)

        class Expired(message: String) :
            Failure(OidcErrorCode.DEVICE_FLOW_USER_CODE_EXPIRED, message, null)

        /**
         * Unlike AccessDenied and Expired, this takes a cause rather than a message, and its
         * message is fixed.
         */
        class NetworkFailure(exception: Exception) :
            Failure(OidcErrorCode.NO_NETWORK, "Network connection failure", exception)

        class UnknownException(message: String, exception: Exception?) :
            Failure(OidcErrorCode.UNKNOWN_ERROR, message, exception)
    }
}

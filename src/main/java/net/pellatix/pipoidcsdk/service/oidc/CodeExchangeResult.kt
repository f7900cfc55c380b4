/*
 * Outcome of exchanging an authorization code. Success bundles the tokens and the parsed userinfo;
 * Failure pairs a fixed OidcErrorCode with a message and an optional exception.
 */
package net.pellatix.pipoidcsdk.service.oidc

import net.pellatix.pipoidcsdk.client.oidc.OidcErrorCode
import net.pellatix.pipoidcsdk.model.Userinfo

sealed interface CodeExchangeResult {

    sealed class Failure(
        private val errorCode: OidcErrorCode,
        open val message: String,
        open val exception: Exception?): CodeExchangeResult {

        class NetworkFailure(override val exception: Exception) : Failure(
            errorCode = OidcErrorCode.NO_NETWORK,
            message = "Network connection failure",
            exception = exception,
        )

        class UnknownException(
            message: String,
            exception: Exception?
        ) : Failure(
            errorCode = OidcErrorCode.UNKNOWN_ERROR,
            message = message,
            exception = exception
        )
    }

    data class Success(
        val accessToken: String,
        private val refreshToken: String,
        val userinfoToken: String,
        val userinfo: Userinfo
    ) : CodeExchangeResult
}

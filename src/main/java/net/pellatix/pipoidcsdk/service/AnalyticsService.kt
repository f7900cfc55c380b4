/*
 * Builds identity analytics events and hands them to an optional delegate. A login event carries
 * the first string of the ID token's amr claim, and a logout event carries a success flag. With a
 * null delegate nothing is sent, yet the logout method and a login with a found login type still
 * return true.
 */
package net.pellatix.pipoidcsdk.service

import net.pellatix.pipoidcsdk.client.oidc.CodeExchangeResponse

class AnalyticsService(private val analyticsDelegate: AnalyticsDelegate?) {
    fun publishLoginTypeEvent(oidcTokens: CodeExchangeResponse.Success, clientId: String): Boolean {
        val idToken = oidcTokens.idToken
        val jwtTokenParser = JwtTokenParser()
        val amr = jwtTokenParser.getNonStringClaimFromToken(idToken, "amr")
        // Only a list claim counts: an amr of ["pwd", "otp"] gives "pwd", while any other shape
        // gives null, so no event is sent and the method returns false.
        val loginType = when (amr) {
            is ArrayList<*> -> amr.filterIsInstance<String>().firstOrNull()
            else -> null
        }
        return if (loginType.isNullOrEmpty()) {
            false
        } else {
            analyticsDelegate?.onAnalyticsEvent(
                listOf(mapOf("identity" to mapOf("client_id" to clientId, "login_type" to loginType)))
            )
            true
        }
    }

    fun publishLogoutSuccessEvent(clientId: String): Boolean {
        analyticsDelegate?.onAnalyticsEvent(
            listOf(mapOf("identity" to mapOf("client_id" to clientId, "logout_success" to "true")))
        )
        return true
    }

    companion object
}

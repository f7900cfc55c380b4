/*
 * Adds a Basic authorization header to a request, but only for the BearerWithBasicFallback auth
 * type. Every other type gets the request back unchanged.
 */
package nl.pellatix.edition.util.httpnetwork

import android.content.Context
import nl.pellatix.edition.R
import nl.pellatix.network.AuthType
import okhttp3.Credentials
import okhttp3.Request

class BasicAuthHelper(context: Context) {
    /**
     * Lazy, so the credentials are read from resources and encoded only on first use, then reused
     * for every later request.
     */
    private val basicAuthHeader: String by lazy {
        Credentials.basic(context.getString(R.string.live_feed_basic_auth_username), context.getString(R.string.live_feed_basic_auth_password))
    }

    private fun shouldAddBasicAuth(authType: AuthType): Boolean {
        return authType == AuthType.BearerWithBasicFallback
    }

    private fun addBasicAuthHeader(request: Request): Request {
        // header() replaces any existing authorization value rather than adding a second one.
        return request.newBuilder().header("authorization", basicAuthHeader).build()
    }

    fun updateRequestWithBasicAuth(authType: AuthType, request: Request): Request {
        return if (shouldAddBasicAuth(authType)) {
            addBasicAuthHeader(request)
        } else {
            request
        }
    }
}

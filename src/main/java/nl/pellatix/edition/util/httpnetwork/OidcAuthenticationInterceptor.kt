/*
 * OkHttp interceptor that attaches an OIDC bearer token for the BearerOnly and
 * BearerWithBasicFallback auth types. If no token is available, it falls back to basic auth only
 * for the fallback type. All other auth types pass through untouched.
 */
package nl.pellatix.edition.util.httpnetwork

import java.util.concurrent.locks.ReentrantLock
import kotlinx.coroutines.runBlocking
import nl.pellatix.edition.identity.domain.usecase.GetAccessTokenUseCase
import nl.pellatix.network.AuthType
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class OidcAuthenticationInterceptor(
    private val authType: AuthType,
    private val basicAuthHelper: BasicAuthHelper,
    private val getAccessTokenUseCase: GetAccessTokenUseCase
) : Interceptor {

    companion object {
        private val lock = ReentrantLock()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val shouldAddBearerToken = authType == AuthType.BearerOnly || authType == AuthType.BearerWithBasicFallback
        var request = chain.request()

        if (shouldAddBearerToken) {
            // runBlocking holds the OkHttp calling thread until the use case returns a token or
            // null.
            val accessToken = runBlocking { getAccessTokenUseCase() }

            // When access token is null then we try to add basic auth header when applicable
            if (accessToken != null) {
                request = request.addBearerToken(accessToken)
            } else if (authType == AuthType.BearerWithBasicFallback) {
                request =
                    basicAuthHelper.updateRequestWithBasicAuth(authType, request)
            }
        }

        return chain.proceed(request)
    }
}

/*
 * Resolves an origin URL into the HttpUrl to load and forwards header and redirect-handler calls
 * to the two injected repositories. The credentialed content repository is always asked first, and
 * its result is then either kept or replaced by the origin. Redirect handlers are keyed by string,
 * so callers register, fire and clean them with the same key.
 */
package nl.pellatix.edition.component.web.domain

import javax.inject.Inject
import javax.inject.Singleton
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.domain.base.success
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

@Singleton
class ExternalContentResolveUseCase @Inject constructor(
    private val credentialedContentRepository: CredentialedContentRepository,
    private val webContentIntegrationRepository: WebContentIntegrationRepository,
) {

    companion object {
        /**
         * True only when the string parses as an HTTP or HTTPS URL whose encoded path contains the
         * marker; a string that does not parse gives false.
         */
        fun String.isCredentialContent() = this.toHttpUrlOrNull()?.encodedPath?.contains("credentialed-content") == true
    }

    suspend fun execute(originUrl: String): ResultOf<HttpUrl, Throwable> {
        // An exception thrown here propagates out of execute, because every return path below
        // yields success.
        val resolvedUrl = credentialedContentRepository.asCredentialedContentUrl(originUrl)
        // Urls that already point to credentialed content on the same host are used as they are
        return originUrl.let {
            // This plain substring check matches the marker anywhere in the string, query
            // included, not only in the path as isCredentialContent does.
            return@let if (it.contains("credentialed-content")) {
                // An origin that does not parse falls through to null, so the resolved URL is
                // returned.
                it.toHttpUrlOrNull()?.takeIf { url ->
                    url.scheme == resolvedUrl.scheme && url.host == resolvedUrl.host
                }
            } else null
        }?.let { credentialedContentUrl ->
            success(credentialedContentUrl)
        } ?: success(resolvedUrl)
    }

    suspend fun extraHeaders(): Map<String, String> =
        credentialedContentRepository.extraHeaders()

    fun onRedirectHandler(key: String, callback: (String) -> Boolean) {
        webContentIntegrationRepository.setOnRedirectHandler(key, callback)
    }

    fun onRedirect(key: String, url: String) = webContentIntegrationRepository.onRedirect(key, url)

    fun cleanRedirectHandler(key: String) = webContentIntegrationRepository.clean(key)
}

/*
 * Builds a redirect URL that wraps a content address with credentials. asCredentialedContentUrl
 * normalises the given string to an http(s) URL and adds UTM and dark-mode parameters. It then
 * embeds the result as the "originurl" query parameter of credentialsRedirectUrl, together with
 * the consent auth id and an access token when one exists. extraHeaders supplies fixed app-version
 * and device headers. The private String and HttpUrl extensions are the steps chained by
 * asCredentialedContentUrl.
 */
package nl.pellatix.edition.repositories

import android.os.Build
import nl.pellatix.common.extensions.isDarkModeEnabled
import nl.pellatix.edition.component.web.domain.CredentialedContentRepository
import nl.pellatix.edition.consent.domain.repository.ConsentConfigurationRepository
import nl.pellatix.edition.identity.domain.repository.AuthRepository
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class CredentialedContentRepositoryImpl(
    private val credentialsRedirectUrl: HttpUrl,
    private val consentConfigurationRepository: ConsentConfigurationRepository,
    private val packageName: String,
    private val authRepository: AuthRepository,
) : CredentialedContentRepository {

    /**
     * The origin URL is passed as a full string, so the builder percent-encodes it as one
     * parameter value. The token parameter is added last, and only when the auth repository
     * returns one.
     */
    override suspend fun asCredentialedContentUrl(original: String): HttpUrl {
        val authId = consentConfigurationRepository.authId

        val originUrl = original
            .mapToHttpUrl()
            .withAppendedUtmParams()

        return credentialsRedirectUrl
            .newBuilder()
            .addQueryParameter("authid", authId)
            .addQueryParameter("originurl", originUrl)
            .addAccessTokenParameter("accessToken")
            .build()
    }


    private fun String.mapToHttpUrl(): HttpUrl {
        val httpUrl = if (this.isProperHttpUrl()) {
            this
        } else if (this.isAppLinkUrl()) {
            this.replaceAppLinkWithHttps()
        } else if (!this.contains("://")) {
            "https://${this}"
        } else {
            this
        }
        return httpUrl.toHttpUrl()
    }

    private fun String.isProperHttpUrl(): Boolean {
        // The "http" prefix alone already matches "https", so the check depends only on that
        // prefix.
        return startsWith("https", ignoreCase = true) || startsWith("http", ignoreCase = true)
    }

    private fun String.isAppLinkUrl(): Boolean {
        // Only the scheme part before "://" is searched for "applink", so a path containing it
        // does not count.
        return this.contains("://") && this.substringBefore("://").contains("applink")
    }

    private fun String.replaceAppLinkWithHttps(): String {
        // The lookahead keeps "://" in place and replaces only the scheme text before it.
        return Regex("^[^:]+(?=://)").replaceFirst(this, "https")
    }


    /**
     * Returns a String rather than an HttpUrl because the result is used as a query parameter
     * value.
     */
    private fun HttpUrl.withAppendedUtmParams() = newBuilder()
        .addQueryParameter("utm_medium", "interne_referral")
        .addQueryParameter("utm_source", packageName)
        .addQueryParameter("utm_campaign", "webview")
        .addQueryParameter("darkmode", isDarkModeEnabled().toString())
        .build()
        .toString()

    private suspend fun HttpUrl.Builder.addAccessTokenParameter(parameterName: String) =
        apply { authRepository.getAccessToken()?.let { addQueryParameter(parameterName, it) } }

    /**
     * The values do not depend on the URL, so every caller gets the same two headers.
     */
    override suspend fun extraHeaders(): Map<String, String> {
        return mapOf(
            "x-app-version" to "android-6.13.0",
            "x-device-vendor-id" to Build.ID
        )
    }

    companion object
}

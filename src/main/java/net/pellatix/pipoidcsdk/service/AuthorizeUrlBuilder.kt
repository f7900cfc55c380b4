/*
 * Builds the OIDC authorize URL that starts a PKCE code flow by appending an authorize path
 * segment and a set of query parameters to the base URL. The two setters change the builder in
 * place and return it for chaining, so they must be called before build to take effect. The state
 * parameter carries the client id, and the redirect URI is derived from it through CallbackUri,
 * which ties the callback to this client.
 */
package net.pellatix.pipoidcsdk.service

import android.util.Base64

import java.net.URL

import net.pellatix.pipoidcsdk.OidcParameters.Prompt
import net.pellatix.pipoidcsdk.PipParameters.SdkLoginType
import net.pellatix.pipoidcsdk.model.CallbackUri
import net.pellatix.pipoidcsdk.ui.Appearance

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * Builder for an authorize URL to start a code flow.
 *
 * @property baseUrl the base url of oidc server
 * @property clientId the client id to use
 * @property token an optional token
 * @property interactive if true we will force the user to select an account. Defaults to true.
 * @property codeChallenge the code challenge to use in the authorize url
 * @property appearance the appearance of the login page
 * @property additionalQueryParameters the additional query parameters in the authorize url
 * @property sdkLoginType the sdk login type
 */
data class AuthorizeUrlBuilder(
    private var baseUrl: String,
    private var clientId: String,
    private var token: String? = null,
    private var interactive: Boolean = true,
    private var codeChallenge: String,
    private var appearance: Appearance? = null,
    private var additionalQueryParameters: HashMap<String, String>? = null,

    private val sdkLoginType: SdkLoginType,
) {

    /**
     * Set relevant additional query parameter
     */
    fun additionalQueryParameters(queryParameters: HashMap<String, String>): AuthorizeUrlBuilder {
        // The given map is kept by reference, so changes made to it before build still appear in
        // the URL.
        additionalQueryParameters = queryParameters
        return this
    }

    /**
     * Set relevant appearance
     */
    fun appearance(appearance: Appearance): AuthorizeUrlBuilder {
        this.appearance = appearance
        return this
    }

    /**
     * Convert base URL to the authorize URL
     */
    fun build(): URL {
        // toHttpUrlOrNull gives null for text that is not an http or https URL, which leaves url
        // null.
        val url = baseUrl.toHttpUrlOrNull()?.let {
            // Parameters appear in the order added. state is the clientId bytes encoded as
            // URL-safe Base64 without line breaks, so "abc" becomes "YWJj". S256 requires
            // codeChallenge to be the SHA-256-based PKCE challenge.
            it.newBuilder()
                .addPathSegment("authorize")
                .addQueryParameter("client_id", clientId)
                .addQueryParameter("response_type", "code")
                .addQueryParameter("scope", "openid email profile address phone")
                .addQueryParameter("nonce", "1550073732654")
                .addQueryParameter("sdkVersion", "6.3.0")
                .addQueryParameter("sdkLoginType", sdkLoginType.name)
                .addQueryParameter("code_challenge", codeChallenge)
                .addQueryParameter("code_challenge_method", "S256")
                .addQueryParameter(
                    "state",
                    Base64.encodeToString(clientId.toByteArray(), Base64.NO_WRAP or Base64.URL_SAFE)
                )
                .addQueryParameter(
                    "redirect_uri", CallbackUri(clientId).toString()
                ).apply {
                    appearance?.let {
                        addQueryParameter("appearance", it.name)
                    }
                }.apply {
                    additionalQueryParameters?.forEach {
                        // addQueryParameter appends rather than replaces, so an extra key such as
                        // prompt appears twice in the URL.
                        addQueryParameter(it.key, it.value)
                    }
                }
                .apply {
                    // When interactive is true, the server is asked to show account selection;
                    // when false, it is asked to show no prompt at all.
                    if (interactive) {
                        addQueryParameter("prompt", Prompt.SELECT_ACCOUNT.value)
                    } else {
                        addQueryParameter("prompt", Prompt.NONE.value)
                    }
                }
                .build().toUrl()
        }

        // An invalid base URL ends here with an IllegalArgumentException that names it.
        return requireNotNull(url) { "The baseUrl $baseUrl is not a valid URL" }
    }
}

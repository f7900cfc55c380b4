package net.pellatix.pipoidcsdk.service

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Message
import android.util.Log
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import java.net.URL

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import net.pellatix.pipoidcsdk.isOnline
import net.pellatix.pipoidcsdk.model.CallbackUri
import net.pellatix.pipoidcsdk.model.LoginResult
import net.pellatix.pipoidcsdk.service.oidc.CodeExchangeResult
import net.pellatix.pipoidcsdk.service.oidc.OidcService

internal class OidcWebViewBuilder(
    private val analyticsDelegate: AnalyticsDelegate?,
    internal val oidcService: OidcService,
    private val clientId: String,
) {

    @SuppressLint
    fun createWebView(
        activity: Activity,
        url: URL,
        codeVerifier: String,
        resultCallback: LoginResultCallback,
    ): WebView {
        val webSettings: WebSettings

        // If the Activity cannot host a WebView, creation is retried with the application context,
        // so the login can still load.
        val webView = try {
            WebView(activity)
        } catch (exception: Exception) {
            Log.e("PIPOIDC_MODULE", "Error creating login webview, fallback to app context webview", exception)
            WebView(activity.applicationContext)
        }

        webSettings = webView.settings
        // The login page and the analytics bridge both need JavaScript.
        webSettings.javaScriptEnabled = true
        // Multiple windows must be supported, or onCreateWindow in the Chrome client would never
        // be called for target=_blank links.
        webSettings.setSupportMultipleWindows(true)
        webView.webViewClient = this.initLoginWebViewClient(codeVerifier, resultCallback)
        webView.webChromeClient = this.initChromeWebViewClient(resultCallback)
        // The page reaches sendAnalytics as window.MobileAnalytics.sendAnalytics(json).
        webView.addJavascriptInterface(JavaScriptAnalyticsInterface(activity, this.analyticsDelegate), "MobileAnalytics")
        // Loading starts only after the clients and bridge are attached, so the first navigations
        // are already intercepted.
        webView.loadUrl(url.toString())

        return webView
    }

    private fun initLoginWebViewClient(
        codeVerifier: String,
        resultCallback: LoginResultCallback,
    ): WebViewClient = object : WebViewClient() {

        // Newer API path, and a null request is left for the WebView to load normally.
        override fun shouldOverrideUrlLoading(v: WebView?, request: WebResourceRequest?): Boolean {
            return if (request != null) {
                handleLoginWebViewUrlLoading(request.url, clientId, codeVerifier, resultCallback)
            } else {
                false
            }
        }

        // Older API levels call this String-based overload, so both routes share the same callback
        // check.
        @Suppress("DEPRECATION")
        override fun shouldOverrideUrlLoading(v: WebView?, url: String?): Boolean {
            return handleLoginWebViewUrlLoading(Uri.parse(url), clientId, codeVerifier, resultCallback)
        }

        // A failure is reported only when the device is offline. Other load errors stay in the
        // page and produce no callback.
        override fun onReceivedError(v: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(v, request, error)
            if (!isOnline(v?.context)) {
                resultCallback(LoginResult.Failure.NoInternet())
            }
        }
    }

    private fun initChromeWebViewClient(loginErrorCallback: (LoginResult.Failure) -> Unit): WebChromeClient {
        return object : WebChromeClient() {

            /**
             * Opens the tapped link in an outside app instead of a new WebView window. Returning
             * false tells the WebView that no window was created.
             */
            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?,
            ): Boolean {
                try {
                    // The extra field of the hit test result holds the link URL the user touched.
                    val href = view?.hitTestResult?.extra
                    val context = view?.context

                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(href))
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // Clearing component and selector makes the intent resolve only by VIEW action
                    // and BROWSABLE category.
                    intent.component = null
                    intent.selector = null
                    context?.startActivity(intent)
                } catch (e: Exception) {
                    Log.e("PIPOIDC_MODULE", "error in opening external url out of the loginWebview: $e")
                    // A bad or missing href, or no app that can handle it, ends the login with
                    // ExternalUrlException.
                    loginErrorCallback(LoginResult.Failure.ExternalUrlException(e))
                }

                return false
            }
        }
    }

    /**
     * Returns true when the URL is the app callback and has been handled, and false to let the
     * WebView load the URL itself.
     */
    private fun handleLoginWebViewUrlLoading(
        url: Uri,
        clientId: String,
        codeVerifier: String,
        resultCallback: LoginResultCallback,
    ): Boolean {

        "Intercepted url: $url"

        if (url.host == "callback" && url.scheme == "pipoidc" && url.path == "/$clientId"
            && url.getQueryParameter("error") != null
        ) {
            val error = url.getQueryParameter("error")
            "Identified error: $error"

            // This error value has its own failure type, and any other error carries its
            // description in UnknownException.
            if (error == "account_selection_required") {
                resultCallback((LoginResult.Failure.NoRegistrationAllowed()))
            } else {
                resultCallback(LoginResult.Failure.UnknownException("Login error: $error : ${url.getQueryParameter("error_description")}", null))
            }
            return true
        }

        if (url.host == "callback" && url.scheme == "pipoidc" && url.path == "/$clientId"
            && url.getQueryParameter("code") != null
        ) {
            val code = url.getQueryParameter("code")

            // The exchange runs off the main thread, so resultCallback is also called from this IO
            // coroutine and not from the UI thread.
            GlobalScope.launch(Dispatchers.IO) {
                val result = if (code != null) {
                    // The redirect URI sent must be the same callback URI used for the
                    // authorization request, built here from clientId.
                    oidcService.exchangeCodeForTokens(
                        code,
                        codeVerifier,
                        CallbackUri(clientId).toString(),
                    )
                } else {
                    null
                }

                result?.also {
                    when (result) {
                        is CodeExchangeResult.Success -> {
                            resultCallback(
                                LoginResult.Success(
                                    result.accessToken,
                                    result.userinfoToken,
                                    result.userinfo,
                                ),
                            )
                        }

                        is CodeExchangeResult.Failure.NetworkFailure -> {
                            resultCallback(LoginResult.Failure.NetworkFailure(result.exception))
                        }

                        is CodeExchangeResult.Failure.UnknownException -> {
                            resultCallback(LoginResult.Failure.TokenExchangeFailedException(result.message, result.exception))
                        }

                    }
                }
            }
            // The callback URL is consumed at once, before the exchange finishes, so the WebView
            // never tries to load the custom scheme.
            return true
        } else {
            return false
        }
    }
}

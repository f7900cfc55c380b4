/*
 * Builds and caches WebViews that show embedded HTML snippets. A caller can first pass the snippet
 * to extractBaseUrlFromHtml to get the scheme and host of its iframe, then give that to
 * getWebView. getWebView builds a JavaScript-enabled WebView, wraps the snippet in a full document
 * and loads it against that base URL. The page signals that it has loaded through a JavaScript
 * bridge, and link taps are handed back to the caller.
 */
package nl.pellatix.edition.embed.webview.ui

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.ViewModel
import androidx.webkit.WebViewClientCompat
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import dagger.hilt.android.lifecycle.HiltViewModel
import java.lang.ref.WeakReference
import javax.inject.Inject
import nl.pellatix.edition.embed.webview.utils.EmbedWebViewFullyLoadedJSInterface
import nl.pellatix.network.url.BffBaseUrl
import okhttp3.HttpUrl
import org.intellij.lang.annotations.Language
import org.jetbrains.annotations.VisibleForTesting

@HiltViewModel
class EmbedWebViewViewModel @Inject constructor(
    @BffBaseUrl private val bffBaseUrl: HttpUrl
) : ViewModel() {

    /**
     * Maps the snippet's hash to its WebView. Because the references are weak, an unused view can
     * be garbage collected, and getWebView then builds a new one.
     */
    @VisibleForTesting
    private val webViewCache = HashMap<Int, WeakReference<WebView>>()

    fun extractBaseUrlFromHtml(html: String): String? {
        return try {
            // Group 2 captures the src value: the non-space text between src= followed by a
            // backslash and quote, and the next backslash and quote. The snippet is therefore
            // expected to carry escaped quotes.
            val pattern = """(<iframe.*?src=\\")([^ ]*?)(\\".*?>)(.*?)(<\\/iframe>)""".toRegex()
            pattern.find(html)?.groupValues?.get(2)?.let { iframeSrc ->
                val iframeUrl = Uri.parse(iframeSrc)
                // A src with no scheme, such as one starting with two slashes, falls back to
                // https. A relative path has no host, so it ends in null below.
                val iframeScheme = iframeUrl.scheme ?: "https"
                val iframeAuthority = iframeUrl.host
                // without a host in the iframe URL no baseUrl can be built and null is returned
                val baseUrl = if (iframeAuthority != null) "$iframeScheme://$iframeAuthority"
                else null
                val logger = Tolbaaken.logger
                if (logger != null) {
                    Tolbaaken.log(
                        logger,
                        null,
                        "EMBEDS_PART_2: src($iframeSrc), \nbase_url(\"$baseUrl\")",
                        null,
                        TolbaakenLogLevel.Debug
                    )
                }
                baseUrl
            }
        } catch (e: NullPointerException) {
            // Any NullPointerException during parsing is treated as no base URL.
            null
        }
    }

    fun getWebView(
        context: Context,
        @Language("HTML") html: String,
        baseUrl: String?,
        backgroundColor: String,
        onHeightChanged: () -> Unit,
        onHyperLinkClicked: (String) -> Unit
    ): WebView {
        val absoluteBaseUrl = baseUrl ?: bffBaseUrl.toUrl().toString()
        val webViewKey = html.hashCode()
        // A view still alive in the cache is returned as it is, so this call's base URL,
        // background colour and callbacks are used only when a new view is built.
        val webView = webViewCache[webViewKey]?.get()
            ?: WebView(context).apply {
                updateDarkMode()
                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    @Suppress("DEPRECATION")
                    databaseEnabled = true
                }

                webViewClient = EmbedWebViewClient(onHyperLinkClicked)
                webChromeClient = WebChromeClient()

                // Add receiver to know when the webview is finished loading
                addJavascriptInterface(
                    EmbedWebViewFullyLoadedJSInterface(onHeightChanged),
                    "app"
                )

                // The entry is stored before loading, so a repeated call with the same snippet
                // reuses this view.
                webViewCache[webViewKey] = WeakReference(this)
                // The page script calls app.notifyHeightUpdated on window load, so the bridge must
                // be registered under the name app before this.
                loadHtml(html, absoluteBaseUrl, backgroundColor)
            }
        return webView
    }

    fun clearWebViewCache() {
        webViewCache.clear()
    }

    override fun onCleared() {
        super.onCleared()
        // Only the weak references are dropped here; the views themselves are not destroyed.
        clearWebViewCache()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun WebView.loadHtml(
        html: String,
        baseUrl: String,
        @Language("CSS") backgroundColor: String
    ) {
        val htmlDocument = """
            <!DOCTYPE html>
            <head>
            <meta name="viewport" content="width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no" />
            <style type="text/css">
                :root {
                    background-color: $backgroundColor;
                }
                body {
                    margin: 0;
                    height: 100%;
                    overflow: hidden
                }
                img, video {
                    max-width: 100%;
                    max-height: 100%;
                }
                iframe {
                    width: 100%;
                    max-width: 100% !important;
                }
                div, p, span, a {
                    max-width: 100%;
                    max-height: 100%;
                }
            </style>
            <script type="text/javascript">
                function sendHeight() {
                    app.notifyHeightUpdated();
                }
                window.onload = sendHeight;
            </script>
             </head>
            <html>
                <body>
                    $html
                </body>
            </html>
            """

        // With a null MIME type and encoding, the WebView uses its defaults. The base URL sets the
        // page origin against which relative links in the snippet resolve.
        loadDataWithBaseURL(baseUrl, htmlDocument, null, null, null)
    }

    class EmbedWebViewClient(
        private val onNavigateToUrl: (url: String) -> Unit
    ) : WebViewClientCompat() {
        /**
         * Every navigation the page starts goes to the callback. Returning true stops the WebView
         * from loading it itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            onNavigateToUrl(url)
            return true
        }
    }
}

/*
 * Hosts a WebView inside Compose and configures it once in the factory. It enables JavaScript, DOM
 * storage, a wide viewport and zoom, adds a bridge object that can trigger logout, installs the
 * caller's client and handles the back key through the web history. It then loads the URL with the
 * extra headers. The update block is empty, so changes to url, headers or callbacks after the
 * first composition do not reach the existing WebView. A separate extension runs JavaScript and
 * logs the script once evaluation has finished.
 */
package nl.pellatix.edition.component.web.ui

import android.view.KeyEvent
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel

@Composable
fun InjectWebView(
    modifier: Modifier = Modifier,
    url: String,
    webViewClient: WebViewClient,
    extraHeaders: Map<String, String>,
    logout: () -> Unit,
) {
    AndroidView(
        modifier = modifier,
        factory = { context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                with(settings) {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    loadWithOverviewMode = true
                    useWideViewPort = true
                    displayZoomControls = false
                    setSupportZoom(true)
                    defaultTextEncodingName = "utf-8"
                }

                // Page scripts call postMessage on this JavaScript name, and the bridge keeps the
                // logout lambda from the first composition.
                addJavascriptInterface(
                    MyEnvironmentActionMessageReceiverJSInterface(logout),
                    "MijnOmgevingMessageReceiver"
                )
                this.webViewClient = webViewClient
                // Back key navigates the web history before leaving the screen
                setOnKeyListener { _, keyCode, event ->
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && this.canGoBack()) {
                        this.goBack()
                        true
                    } else false
                }

                Tolbaaken.logger?.let { logger ->
                    // Header values may carry credentials, so only the names are logged
                    Tolbaaken.log(logger, null, "WV: loadUrl($url, ${extraHeaders.keys})", null, TolbaakenLogLevel.Debug)
                }
                this.loadUrl(url, extraHeaders)
            }
        },
        update = {}
    )
}

/**
 * The log runs in the evaluation callback after the script completes, and the result value is
 * ignored.
 */
fun WebView.executeJs(js: String) = this.evaluateJavascript(js) { _ ->
    Tolbaaken.logger?.let { logger ->
        Tolbaaken.log(logger, null, "WV: executeJs: $js", null, TolbaakenLogLevel.Debug)
    }
}

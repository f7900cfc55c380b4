/*
 * Supplies the WebView's chrome and page clients. The chrome client echoes page console output to
 * the log in debug mode. The page client evaluates the bridge script from GameJavascriptProvider
 * at each page start, then reports the finished WebView through a caller-supplied callback.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.webview

import android.graphics.Bitmap
import android.webkit.ConsoleMessage
import android.webkit.WebView

import com.google.accompanist.web.AccompanistWebChromeClient
import com.google.accompanist.web.AccompanistWebViewClient

import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

internal class GameWebViewClientProvider(
    sdkSettings: AmaliaSdkSettings,
    private val jsProvider: GameJavascriptProvider,
) : AccompanistWebViewClient() {

    private val isDebugMode = sdkSettings.debug

    val webChromeClient = object : AccompanistWebChromeClient() {
        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            // The debug flag is read once at construction. Calling super afterwards keeps the
            // default console handling whether or not the message was logged.
            if (isDebugMode) {
                log("[AmaliaGameWebView]", consoleMessage?.message())
            }
            return super.onConsoleMessage(consoleMessage)
        }
    }

    fun getWebViewClient(
        onPageLoadFinished: (WebView) -> Unit,
    ) = object : AccompanistWebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // This runs on every onPageStarted, so each new load or reload evaluates the
            // ReactNativeWebView shim again. The null callback means the evaluation result is
            // ignored.
            view?.evaluateJavascript(jsProvider.subscribePostMessage, null)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // onPageLoadFinished is skipped when the platform passes a null view.
            view?.let {
                onPageLoadFinished(it)
            }
        }
    }
}

package nl.pellatix.edition.embed.webview.utils

import android.webkit.JavascriptInterface

/**
 * JavaScript interface whose [notifyHeightUpdated] is called once the webview is fully loaded.
 */
class EmbedWebViewFullyLoadedJSInterface(
    private var updateHeight: () -> Unit
) {
    /**
     * Without this annotation the method is not visible to page JavaScript as
     * app.notifyHeightUpdated().
     */
    @JavascriptInterface
    fun notifyHeightUpdated() {
        // WebView calls this on its own JavaScript bridge thread, not the main thread.
        updateHeight()
    }
}

package com.pellatix.temptationsdk.viewEngine.html

import android.webkit.JavascriptInterface

/**
 * JSInterface captures events from Javascript
 *
 * This interface should be added using `addJavascriptInterface` of the PaywallWebView and
 * the methods with @JavascriptInterface will be accessible from the window JS context.
 *
 * @param messageHandler typically a callback function to `PaywallWebView` handleJsMessage
 */
internal class PaywallJSInterface(
    private val messageHandler: (String, String?) -> Unit
) {
    /**
     * Called by WebView on a background thread, not the main thread, so handlers must not touch
     * views directly.
     */
    @JavascriptInterface
    fun postMessage(handler: String, message: String?) {
        // A JS "undefined" message is passed on as null
        if (message == "undefined") {
            // Receivers treat a null message the same as a missing one.
            messageHandler(handler, null)
        } else {
            messageHandler(handler, message)
        }
    }
}

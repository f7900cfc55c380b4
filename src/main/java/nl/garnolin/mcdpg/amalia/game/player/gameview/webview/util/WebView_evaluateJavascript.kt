package nl.garnolin.mcdpg.amalia.game.player.gameview.webview.util

import android.webkit.WebView
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Let the WebView evaluate the given JS script and suspend until its result is returned.
 */
suspend fun WebView.evaluateJavascriptSuspend(script: String) = suspendCoroutine {
    // Resumes once with the callback's value, which is the script result as a JSON string or null.
    evaluateJavascript(script) { webViewReturnValue ->
        it.resume(webViewReturnValue)
    }
}

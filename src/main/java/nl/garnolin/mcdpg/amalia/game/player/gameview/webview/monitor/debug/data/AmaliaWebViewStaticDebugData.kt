/*
 * A WebView's original and current URL, empty when the view reported none.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.debug.data

data class AmaliaWebViewStaticDebugData(
    val originalUrl: String,
    val currentUrl: String
)

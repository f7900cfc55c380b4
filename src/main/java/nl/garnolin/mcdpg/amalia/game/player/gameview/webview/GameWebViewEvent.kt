/*
 * Events the game page can raise in the WebView. Signals without data are singletons, while
 * results, progress, ad breaks, links and shares carry their fields as plain strings, plus an
 * optional rank and a string map for share config.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.webview

internal sealed interface GameWebViewEvent {
    object InGameStarted : GameWebViewEvent
    object InGameCompleted : GameWebViewEvent
    object GameLoaded : GameWebViewEvent

    /**
     * type is private, so outside code can use it only through the data class's equals, hashCode
     * and toString.
     */
    data class AdBreak(
        private val type: String,
    ) : GameWebViewEvent

    data class InGameResult(
        val value: String,
        val unit: String,
        val rank: String?,
    ) : GameWebViewEvent

    data class InGameProgress(
        val value: String,
        val unit: String,
        val rank: String?,
    ) : GameWebViewEvent

    data class OpenLink(
        val url: String,
    ) : GameWebViewEvent

    data class Share(
        val text: String,
        val config: Map<String, String>
    ) : GameWebViewEvent
}

/*
 * Builds the JavaScript strings the game WebView runs. The subscribe script defines
 * window.ReactNativeWebView.postMessage, which converts its argument to a string and forwards it
 * to the native PgsdkEventBridge.onPgsdkEvent. getPostMessageJs goes the other way, wrapping the
 * mapper's payload for an event in a window.postMessage call.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.webview

import nl.garnolin.mcdpg.amalia.game.player.gameview.event.TransmittableGameEventMapper
import nl.garnolin.mcdpg.amalia.game.player.gameview.event.model.TransmittableGameEvent

internal class GameJavascriptProvider(private val transmittableGameEventMapper: TransmittableGameEventMapper) {

    val subscribePostMessage = jsSubscribePostMessage

    fun getPostMessageJs(event: TransmittableGameEvent) =
        """
            window.postMessage(${transmittableGameEventMapper.toJsPayload(event)})  
        """.trimIndent()

    companion object {
        private val jsSubscribePostMessage: String = """
window.ReactNativeWebView = {
  postMessage: function(data) {
    PgsdkEventBridge.onPgsdkEvent(String(data));
  }
};""".trimIndent()
    }
}

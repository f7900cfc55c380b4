/*
 * Defines the contract for checks that inspect a WebView using the game's monitor settings.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.verifier

import android.webkit.WebView
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameConfig
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.verifier.result.WebViewVerifierResult
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult

interface WebViewVerifier {
    /**
     * It is a suspend function, so implementations can wait or switch dispatchers before
     * returning.
     */
    suspend fun verify(monitorSettings: AmaliaGameConfig.MonitorSettings, webView: WebView): AmaliaResult<WebViewVerifierResult>
}

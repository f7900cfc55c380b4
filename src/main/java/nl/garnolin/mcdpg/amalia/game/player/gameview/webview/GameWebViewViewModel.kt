/*
 * ViewModel that forwards WebView lifecycle points and bridge traffic to GameWebPageMonitor,
 * together with the game config it was built with. Only page-loaded monitoring is asynchronous; it
 * runs in viewModelScope on the injected main dispatcher, so clearing the ViewModel cancels it.
 * The other calls reach the monitor directly on the caller's thread.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.webview

import android.webkit.WebView

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameConfig
import nl.garnolin.mcdpg.amalia.game.player.gameview.event.model.ReceivableGameEvent
import nl.garnolin.mcdpg.amalia.game.player.gameview.event.model.TransmittableGameEvent
import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.GameWebPageMonitor

internal class GameWebViewViewModel(
    private val config: AmaliaGameConfig,
    private val gameWebPageMonitor: GameWebPageMonitor,
    private val mainDispatcher: CoroutineDispatcher,
) : ViewModel() {

    fun onGameWebViewCreated(webView: WebView) {
        gameWebPageMonitor.monitorOnGameWebViewCreated(config, webView)
    }

    fun onGameWebPageLoaded(
        webView: WebView,
        onError: (GameWebPageMonitor.GameWebPageLoadedMonitorException) -> Unit,
    ) {
        // A coroutine is launched on each page-load call, so repeated loads can each start their
        // own monitoring run. Failures reach the caller only through onError.
        viewModelScope.launch(mainDispatcher) {
            gameWebPageMonitor.monitorOnGameWebPageLoaded(
                monitorSettings = config.monitorSettings,

                webView = webView,
                onError = onError,
            )
        }
    }

    /**
     * Only the event's toString text reaches the monitor. What it records therefore depends on how
     * TransmittableGameEvent and ReceivableGameEvent implement toString.
     */
    fun onPgsdkEventSent(event: TransmittableGameEvent) {
        gameWebPageMonitor.monitorPgsdkEventSent(event.toString())
    }

    fun onPgsdkEventReceived(event: ReceivableGameEvent) {
        gameWebPageMonitor.monitorPgsdkEventReceived(event.toString())
    }
}

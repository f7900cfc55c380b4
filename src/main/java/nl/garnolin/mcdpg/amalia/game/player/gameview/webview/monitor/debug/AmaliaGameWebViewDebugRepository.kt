/*
 * Keeps the latest debug data as a state flow that observers read through data. initConfig starts
 * a new game, and each of the other calls changes one part of it.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.webview.monitor.debug

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameConfig

/**
 * Collects what the monitors of game web views report; a new game config starts afresh.
 */
class AmaliaGameWebViewDebugRepository {
    private val state = MutableStateFlow(AmaliaGameWebViewDebugData())

    val data: StateFlow<AmaliaGameWebViewDebugData> = state.asStateFlow()

    fun initConfig(config: AmaliaGameConfig) {
        // Replaces the whole data, so the events and web view state of the previous game are
        // dropped. Call it before the updates for the new game.
        state.value = AmaliaGameWebViewDebugData(config = config)
    }

    fun updateWebViewState(webViewState: AmaliaGameWebViewDebugData.WebViewState) {
        state.update { it.copy(webViewState = webViewState) }
    }

    fun addPgsdkEventSent(event: String) {
        // update retries when the value changed meanwhile, so events added from different threads
        // are not lost. Both event lists only ever grow here.
        state.update { it.copy(pgsdkEvents = it.pgsdkEvents.copy(sentEvents = it.pgsdkEvents.sentEvents + event)) }
    }

    fun addPgsdkEventReceived(event: String) {
        state.update { it.copy(pgsdkEvents = it.pgsdkEvents.copy(receivedEvents = it.pgsdkEvents.receivedEvents + event)) }
    }
}

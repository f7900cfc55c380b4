package nl.garnolin.mcdpg.amalia.game.player.gameview.event

import android.webkit.JavascriptInterface

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import nl.garnolin.mcdpg.amalia.game.player.gameview.event.model.ReceivableGameEvent

/**
 * Communication with the game underlying HTML/JS happens through events.
 * One direction is TransmittableGameEvent. The other direction is [ReceivableGameEvent].
 * This class listens for [ReceivableGameEvent]s passed by JS and forwards them to [onReceiveGameEvent].
 */
internal class JsPgsdkEventsListener(
    private val onReceiveGameEvent: (event: ReceivableGameEvent) -> Unit,
    internal val receivableGameEventMapper: ReceivableGameEventMapper,
    mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * This scope is never cancelled, so launched work outlives any caller.
     */
    private val main: CoroutineScope = CoroutineScope(mainDispatcher)

    /**
     * Called by the WebView on a JS bridge thread, not the main thread; the work is handed off so
     * JS is never blocked.
     */
    @JavascriptInterface
    fun onPgsdkEvent(data: String): Boolean {
        main.launch {
            // Parsing runs on the IO dispatcher; the callback then runs on the main dispatcher.
            val event = withContext(ioDispatcher) {
                receivableGameEventMapper.toReceivableGameEvent(data)
            }
            onReceiveGameEvent(event)
        }
        // Returns true as soon as the event is queued, before it is parsed or delivered.
        return true
    }
}

/*
 * Collects outgoing game events in a state flow until a consumer clears them; collectors see the
 * whole pending batch at once.
 */
package nl.garnolin.mcdpg.amalia.game.player.gameview.webview

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import nl.garnolin.mcdpg.amalia.game.player.gameview.event.model.TransmittableGameEvent

internal class TransmittableGameEventPublisher {

    private val _events: MutableStateFlow<List<TransmittableGameEvent>> = MutableStateFlow(listOf())
    val events: StateFlow<List<TransmittableGameEvent>> = _events.asStateFlow()

    fun publish(event: TransmittableGameEvent) {
        // Builds a new list rather than mutating one, so the StateFlow sees an unequal value and
        // emits it.
        _events.value += event
    }

    fun markConsumed() {
        _events.value = listOf()
    }
}

/*
 * Forwards legacy game events to the shared MCDPGTrackingDispatcher after passing each one through
 * toMCDPGTrackingEvent; it keeps no state beyond that dispatcher.
 */
package nl.garnolin.mcdpg.amalia.tracking.game.legacy

import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.ext.toMCDPGTrackingEvent

public class AmaliaLegacyGameTrackingDispatcher(private val dispatcher: MCDPGTrackingDispatcher) {

    public fun dispatch(event: AmaliaLegacyGameTrackingEvent) {
        dispatcher.dispatch(event.toMCDPGTrackingEvent())
    }
}

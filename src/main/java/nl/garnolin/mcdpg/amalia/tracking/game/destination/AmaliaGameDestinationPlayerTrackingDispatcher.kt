/*
 * Forwards destination-player game events to the shared MCDPGTrackingDispatcher by first passing
 * each one through toMCDPGTrackingEvent; it holds no state besides that dispatcher.
 */
package nl.garnolin.mcdpg.amalia.tracking.game.destination

import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.ext.toMCDPGTrackingEvent

public class AmaliaGameDestinationPlayerTrackingDispatcher(private val dispatcher: MCDPGTrackingDispatcher) {

    public fun dispatch(event: AmaliaGameDestinationPlayerTrackingEvent) {
        dispatcher.dispatch(event.toMCDPGTrackingEvent())
    }
}

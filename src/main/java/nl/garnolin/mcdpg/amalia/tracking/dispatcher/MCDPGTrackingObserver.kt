/*
 * Callback that the dispatcher invokes synchronously for each dispatched event.
 */
package nl.garnolin.mcdpg.amalia.tracking.dispatcher

interface MCDPGTrackingObserver {
    fun onTrackingEvent(event: MCDPGTrackingEvent)
}

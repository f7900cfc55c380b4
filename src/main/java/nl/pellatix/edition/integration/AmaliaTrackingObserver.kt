/*
 * Forwards events from the shared MCDPGTrackingDispatcher to the app's analytics, and only
 * receives them between init and destroy.
 */
package nl.pellatix.edition.integration

import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingEvent
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingObserver
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import unnamed.trackAmaliaSDK

/**
 * Observer for dispatching Amalia SDK events to our analytics
 */
class AmaliaTrackingObserver(private var analyticsDispatcher: AnalyticsDispatcher) : MCDPGTrackingObserver {
    fun init() {
        MCDPGTrackingDispatcher.instance.addObserver(this)
    }

    /**
     * Returns whatever the dispatcher reports for removing this observer.
     */
    fun destroy(): Boolean = MCDPGTrackingDispatcher.instance.removeObserver(this)
    /**
     * The event name and parameters are passed through unchanged.
     */
    override fun onTrackingEvent(event: MCDPGTrackingEvent) {
        analyticsDispatcher.trackAmaliaSDK(event.name, event.parameters)
    }
}

package nl.pellatix.edition.domain.analytics.dispatcher

import android.content.Context
import nl.pellatix.edition.usabilla.UsabillaUtils

interface AnalyticsDispatcher {

    fun isNightModeEnabled(): Boolean

    /** Send tracking data for a generic event to Snowplow
     * @param data A TrackingEventBundle object containing the event specific information
     */
    fun trackEvent(data: TrackingEventBundle)

    /**
     * Track any kind of event by providing a bundle modifier.
     */
    fun trackSimpleEvent(bundleModifier: () -> TrackingEventBundle) =
        trackEvent(bundleModifier())

    /** Send tracking data to Usabilla
     * @param event The name of the event to be sent to Usabilla.
     */
    @Deprecated("")
    fun trackUsabillaEvent(event: String) {
        // Relies on the implementation's context, so implementers must keep that property usable
        // while this method exists.
        UsabillaUtils.sendEvent(this.context, event)
    }

    /**
     * Track SnowPlow event for Edition deep link requests
     */
    fun trackSnowplowDeeplinkEvent(url: String, referrerUrl: String)

    /**
     * Only the default trackUsabillaEvent body reads this; it stays for that call.
     */
    @Deprecated("")
    val context : Context

    /**
     * Empty companion lets other code attach extension members to AnalyticsDispatcher.
     */
    companion object
}

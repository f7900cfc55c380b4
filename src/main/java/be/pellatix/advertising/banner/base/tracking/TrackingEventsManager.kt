package be.pellatix.advertising.banner.base.tracking

import be.pellatix.advertising.banner.base.coroutine.Dispatchers
import be.pellatix.advertising.banner.base.model.Tracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * This class takes care of filtering and dispatching analytics events
 */
class TrackingEventsManager(
    private val callback: ((AdvertisingTrackingEvent) -> Unit)?,
    private val dispatchers: Dispatchers = Dispatchers,
    private val scope: CoroutineScope = MainScope()
) {
    /** Define the tracking model to only filter those events that should be tracked. */
    private var tracking: Tracking? = null

    /** Creates a channel with a rendezvous buffer, so senders suspend until the event is received. */
    private val channel = Channel<AdvertisingTrackingEvent>()

    /** Associates the tracking model for filter purposes and begins delivering messages. */
    fun initialise(tracking: Tracking?) {
        // Without a callback nothing is delivered, and track returns early anyway.
        if (callback == null) return

        // Do not initialise if there are no tracking options.
        if (tracking?.enabledEvents.isNullOrEmpty()) {
            // Cancelling closes the channel, so later track calls stop at the isClosedForSend
            // check.
            channel.cancel()
            return
        }

        // Until this is set, track drops every event, because tracking is null.
        this.tracking = tracking

        // Delivers the channel's events to the callback on the IO dispatcher.
        scope.launch(dispatchers.io) {
            // The loop ends only when the channel is closed or cancelled, and the callback runs on
            // the IO dispatcher, not the caller's thread.
            for (event in channel) {
                callback(event)
            }
        }
    }

    /** Receives a tracking event and streams it to the caller. */
    fun track(advertisingTrackingEvent: AdvertisingTrackingEvent) {
        if (callback == null) return

        // Cancel sending events if the channel is closed for send.
        if (channel.isClosedForSend) return

        tracking?.enabledEvents?.let { options ->

            val check = when (advertisingTrackingEvent) {
                is AdvertisingTrackingEvent.AdCarouselSlideClick -> "carouselSlideClick" in options
                is AdvertisingTrackingEvent.AdCarouselSlideImpression -> "carouselSlideImpression" in options
                is AdvertisingTrackingEvent.LeadformImpression -> "leadformImpression" in options
                is AdvertisingTrackingEvent.LeadformClick -> "leadformClick" in options
            }

            if (check) {
                // Each send runs in its own coroutine, so track never suspends the caller. Events
                // sent from separate coroutines may reach the callback out of order.
                scope.launch(dispatchers.io) {
                    channel.send(advertisingTrackingEvent)
                }
            }
        }
    }

}

/*
 * Stores the latest consent in a volatile field, so readers on other threads see the newest value.
 * It tells the optional response listener each time a consent is set.
 */
package be.pellatix.tracking.consent

import be.pellatix.tracking.TrackingResponseListener
import be.pellatix.tracking.base.model.TrackingConsent
import be.pellatix.tracking.base.model.TrackingResponse

/**
 * Holds the consent the app last set; every event reads it when it is tracked.
 */
class ConsentManager(
    private val responseListener: TrackingResponseListener?
) : ConsentReader {

    @Volatile
    private var trackingConsent: TrackingConsent? = null

    override fun getTrackingConsent(): TrackingConsent? = trackingConsent

    fun setConsent(trackingConsent: TrackingConsent) {
        this.trackingConsent = trackingConsent
        // ConsentChanged is sent on every call, even when the new consent equals the old one.
        responseListener?.onEvent(TrackingResponse.Info.ConsentChanged)
    }
}

/*
 * Turns an event name plus a Bundle produced by the PDF viewer into a TrackingEventBundle and
 * sends it through the dispatcher's trackEvent.
 */
package nl.pellatix.edition.domain.analytics.dispatcher.tracker

import android.os.Bundle

import javax.inject.Inject

import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.domain.analytics.dispatcher.TrackingEventBundle

class PdfTracker @Inject constructor(private val dispatcher: AnalyticsDispatcher) {

    /**
     * Declared as a member extension, so track() is callable only inside this class, where the
     * dispatcher is in scope.
     */
    fun TrackingEventBundle.track() = dispatcher.trackEvent(this)

    fun trackPdfView(eventName: String, bundleFromPdf: Bundle) =
            TrackingEventBundle(
                    "event" to eventName
            ).apply {
                // Each key of the incoming bundle is copied as a pair. The values stay untyped
                // because Bundle.get returns a nullable Object.
                bundleFromPdf.keySet().forEach { key ->
                    put(key to bundleFromPdf.get(key))
                }
            }.track()
}

/*
 * Connects the paywall library's analytics callback to the app's dispatcher through the
 * temptationEvent extension.
 */
package nl.pellatix.edition.ui.marketingposition.analytics

import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.temptation.domain.TemptationAnalyticsDelegate
import unnamed.temptationEvent

/**
 * Forwards the paywall's analytics events to the app's analytics: each event under the name in
 * its "event" entry, with its other entries as parameters. An event without a name is dropped.
 */
class TemptationAnalyticsDelegateImpl(
    private val analyticsDispatcher: AnalyticsDispatcher,
) : TemptationAnalyticsDelegate {

    override fun onAnalyticsEvent(analyticsEvent: Array<Map<String, Any>>) {
        analyticsEvent.forEach { event ->
            val name = event[EVENT_NAME] as? String ?: return@forEach
            // Subtracting the key builds a map without the name, so {event=view, id=3} goes out as
            // "view" with {id=3}.
            analyticsDispatcher.temptationEvent(name, event - EVENT_NAME)
        }
    }

    private companion object {
        const val EVENT_NAME = "event"
    }
}

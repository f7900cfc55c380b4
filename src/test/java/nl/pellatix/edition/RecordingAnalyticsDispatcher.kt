package nl.pellatix.edition

import android.content.Context
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.domain.analytics.dispatcher.TrackingEventBundle

/** Keeps the events the code under test tracks. */
class RecordingAnalyticsDispatcher(override val context: Context) : AnalyticsDispatcher {
    val events = mutableListOf<Map<String, Any?>>()

    override fun isNightModeEnabled(): Boolean = false

    override fun trackEvent(data: TrackingEventBundle) {
        events += data.dataMap()
    }

    override fun trackSnowplowDeeplinkEvent(url: String, referrerUrl: String) = Unit
}

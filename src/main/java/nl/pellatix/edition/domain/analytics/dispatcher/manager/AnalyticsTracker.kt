/*
 * Contract for logging analytics events with an optional parameter bundle and for setting user
 * properties.
 */
package nl.pellatix.edition.domain.analytics.dispatcher.manager

import android.os.Bundle

interface AnalyticsTracker {
    fun logEvent(key: String, data: Bundle?)
    fun setUserProperty(key: String, value: String)
}

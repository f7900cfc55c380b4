/*
 * Exposes the search-button click event by passing its dispatcher to the shared top-level function
 * that builds and sends it.
 */
package nl.pellatix.edition.domain.analytics.dispatcher.tracker

import javax.inject.Inject

import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher

import unnamed.trackSearchButtonClickEvent

class EditionTracker @Inject constructor(private val analyticsDispatcher: AnalyticsDispatcher) {
    fun trackSearchButtonClickEvent() = trackSearchButtonClickEvent(analyticsDispatcher)
}

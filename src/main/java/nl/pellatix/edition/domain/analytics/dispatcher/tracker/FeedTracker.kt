/*
 * Feed-side wrappers that pass the injected dispatcher to top-level functions, which build and
 * send teaser, load-more and search click events. The teaser and load-more calls also pass along
 * the caller's tracking data map.
 */
package nl.pellatix.edition.domain.analytics.dispatcher.tracker

import javax.inject.Inject

import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher

import unnamed.newLoadMoreButtonClickEvent
import unnamed.newTeaserClickEvent
import unnamed.trackSearchButtonClickEvent

class FeedTracker @Inject constructor(private val analyticsDispatcher: AnalyticsDispatcher){
    fun trackTeaserClickEvent(trackingData: Map<String, String>) = newTeaserClickEvent(analyticsDispatcher, trackingData)

    fun trackMoreButtonClickEvent(trackingData: Map<String, String>) = newLoadMoreButtonClickEvent(analyticsDispatcher, trackingData)

    /**
     * Sends the same search-click event as EditionTracker, through the same top-level function.
     */
    fun trackSearchButtonClickEvent() = trackSearchButtonClickEvent(analyticsDispatcher)
}

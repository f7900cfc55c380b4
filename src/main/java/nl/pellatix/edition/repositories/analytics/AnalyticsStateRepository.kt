/*
 * Contract for setting the current analytics tracking scope and reading the event factory that
 * this scope feeds.
 */
package nl.pellatix.edition.repositories.analytics

import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsScope
import nl.pellatix.edition.domain.analytics.dispatcher.EventFactory

interface AnalyticsStateRepository {
    fun switchToTrackingScope(scope: AnalyticsScope)
    fun eventFactory(): EventFactory

}

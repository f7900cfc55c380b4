/*
 * Holds a page-view id per page-view type that callers can read or regenerate, and is initialized
 * with an analytics dispatcher.
 */
package nl.pellatix.edition.advertisement.data

import nl.pellatix.edition.domain.PageViewType
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher

interface AdvertisementRepository {
    fun getPageViewId(type: PageViewType): String
    fun regeneratePageViewId(type: PageViewType): String
    fun initialize(analyticsDispatcher: AnalyticsDispatcher)
}

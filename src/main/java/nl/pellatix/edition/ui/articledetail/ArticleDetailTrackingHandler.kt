package nl.pellatix.edition.ui.articledetail

import nl.pellatix.domain.entity.ArticleScrollEvent
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import unnamed.newArticleScrollEvent

class ArticleDetailTrackingHandler(private val analyticsDispatcher: AnalyticsDispatcher) {
    private var latestArticleScroll: ArticleScrollEvent? = null
    private var highestIndexReadScrollEvent: ArticleScrollEvent? = null
    private var lastTrackedScrollEventIndex = -1

    /**
     * Stores the latest scroll event and caches the one with the highest read index,
     * so that [trackArticleScrollEventIfNeeded] tracks the max reading progress.
     *
     * @param value The latest scroll event
     */

    fun setLatestArticleScroll(value: ArticleScrollEvent?) {
        latestArticleScroll = value
        // A null or index-less event counts as 0, so a null value replaces a cached event whose
        // index is 0 or less.
        if ((highestIndexReadScrollEvent?.lastElementIndex ?: 0) <=
            (value?.lastElementIndex ?: 0)
        )
            highestIndexReadScrollEvent = value
    }

    fun trackArticleScrollEventIfNeeded() {
        val map = highestIndexReadScrollEvent?.getAsMap()
        val nextMaxReadIndex = highestIndexReadScrollEvent?.lastElementIndex ?: 0

        // Only a strictly higher read index is dispatched, so progress is reported once per new
        // maximum and never for scrolling back.
        val showNewEvent = nextMaxReadIndex > lastTrackedScrollEventIndex

        if (map != null && showNewEvent) {
            // Updated before dispatch, so a repeated call without new progress sends nothing.
            lastTrackedScrollEventIndex = nextMaxReadIndex
            newArticleScrollEvent(analyticsDispatcher, map)
        }
    }
}

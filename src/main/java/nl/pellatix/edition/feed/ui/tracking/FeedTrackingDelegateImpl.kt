/*
 * Forwards feed user actions and screen views to trackers taken from a TrackingManager at
 * construction. Clicks go straight to the feed tracker. A screen view builds an event that carries
 * an advertisement page-view id for the feed, and only when that event is tracked does it also
 * report a survey event.
 */
package nl.pellatix.edition.feed.ui.tracking

import javax.inject.Inject
import nl.pellatix.edition.advertisement.domain.usecase.GetAdvertisementPageViewIdUseCase
import nl.pellatix.edition.domain.PageViewType
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.FeedTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.UsabillaTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.ScreenViewTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.createFeedScreenViewEvent

class FeedTrackingDelegateImpl @Inject constructor(
    trackingManager: TrackingManager,
    private val getAdvertisementPageViewIdUseCase: GetAdvertisementPageViewIdUseCase,
) : FeedTrackingDelegate
{
    // All three trackers are read once here, so this class keeps using the instances the manager
    // gave at construction.
    private val feedTracker: FeedTracker = trackingManager.feed

    private val screenTracker: ScreenViewTracker = trackingManager.screenView
    private val usabillaTracker: UsabillaTracker = trackingManager.usabilla

    fun onTeaserClick(trackingData: Map<String, String>) {
        feedTracker.trackTeaserClickEvent(trackingData)
    }

    fun onMoreButtonClick(trackingData: Map<String, String>) {
        feedTracker.trackMoreButtonClickEvent(trackingData)
    }

    fun onSearchButtonClick() {
        feedTracker.trackSearchButtonClickEvent()
    }

    // screenTitle may be null and is passed on as is, and the page-view id is fetched anew on
    // every call.
    fun onScreenView(trackingName: String, screenTitle: String?) {
        val screenViewEvent = createFeedScreenViewEvent(
            trackingName,
            screenTitle,
            getAdvertisementPageViewIdUseCase(PageViewType.Feed),
        )
        if (!screenTracker.safeTrack(screenViewEvent)) return

        usabillaTracker.trackUsabillaEvent("Homefeed")
    }
}

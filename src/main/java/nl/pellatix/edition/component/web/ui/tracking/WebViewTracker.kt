/*
 * Sends web view analytics. Bookmark changes go straight to the dispatcher as an event bundle. URL
 * opens and load errors go through WebViewScreenViewParser and reach ScreenViewTracker only when
 * the URL parses into an event.
 */
package nl.pellatix.edition.component.web.ui.tracking

import javax.inject.Inject
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsEventConst
import nl.pellatix.edition.domain.analytics.dispatcher.TrackingEventBundle
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.ScreenViewTracker

class WebViewTracker @Inject constructor(
    private val analyticsDispatcher: AnalyticsDispatcher,
    private val screenView: ScreenViewTracker,
    private val webViewScreenViewParser: WebViewScreenViewParser,
) {
    /**
     * The raw URL serves as both screen name and content id; add picks add_to_list, otherwise
     * remove_from_list.
     */
    fun trackBookmarkEvent(url: String, add: Boolean) {
        analyticsDispatcher.trackEvent(
            TrackingEventBundle.new(
                "event" to if (add) {
                    "add_to_list"
                } else {
                    "remove_from_list"
                },
                "page_identifier" to AnalyticsEventConst.PageIdentifier.Default.key,
                "screen_name" to url,
                "content_id" to url,
                "page_type" to AnalyticsEventConst.PageType.Article.key,
            ),
        )
    }

    fun trackUrlOpen(originalUrl: String) {
        webViewScreenViewParser.invoke(
            urlString = originalUrl,
            extraTrackingData = emptyMap(),
        )?.also(screenView::safeTrack)
    }

    fun trackLoadingError(throwable: Throwable, url: String) {
        // Falls back to toString when the throwable has no message, so error_message always has a
        // value.
        webViewScreenViewParser.invoke(
            urlString = url,
            extraTrackingData = mapOf("error_message" to (throwable.message ?: throwable.toString())),
        )?.also(screenView::safeTrack)
    }
}

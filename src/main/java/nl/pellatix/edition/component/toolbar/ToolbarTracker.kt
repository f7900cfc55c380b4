/*
 * Sends the toolbar's analytics events through the injected AnalyticsDispatcher. Each method reads
 * the current ArticleToolbar state, turns it into tracking values and hands them to the
 * dispatcher. The class keeps no state of its own.
 */
package nl.pellatix.edition.component.toolbar

import javax.inject.Inject
import nl.pellatix.edition.component.toolbar.ui.ToolbarState
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsEventConst
import nl.pellatix.edition.domain.analytics.dispatcher.TrackingEventBundle
import nl.pellatix.edition.domain.analytics.dispatcher.utils.TrackingUtils
import nl.pellatix.edition.domain.analytics.utils.ShareEvent
import unnamed.newArticleShareClickEvent

class ToolbarTracker @Inject constructor(
    private val analyticsDispatcher: AnalyticsDispatcher,
) {
    /**
     * The add flag picks the event name. The screen name comes from parseLiveScreenName over the
     * article's tracking title and data. Page identifier and page type are always the Default and
     * Article keys.
     */
    fun trackBookmarkEvent(
        add: Boolean,
        article: ToolbarState.ArticleToolbar,
    ) = analyticsDispatcher.trackEvent(
        data = TrackingEventBundle.new(
            "event" to if (add) "add_to_list" else "remove_from_list",
            "page_identifier" to AnalyticsEventConst.PageIdentifier.Default.key,
            "screen_name" to TrackingUtils.parseLiveScreenName(
                article.articleTrackingTitle,
                article.articleTrackingData,
            ),
            "content_id" to article.articleId,
            "page_type" to AnalyticsEventConst.PageType.Article.key,
        ),
    )

    fun trackArticleShareClickEvent(
        shareViewData: ShareEvent.ViewData,
        currentArticle: ToolbarState.ArticleToolbar
    ) = analyticsDispatcher.newArticleShareClickEvent(
        shareTitle = shareViewData.shareTitle(analyticsDispatcher.context.resources),
        trackingData = currentArticle.articleTrackingData.orEmpty().mapKeys { it.key.toString() },
    )
}

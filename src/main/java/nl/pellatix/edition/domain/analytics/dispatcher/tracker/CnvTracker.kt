/*
 * Builds screen_info and reading-mode events for the Cnv pages and passes each to the dispatcher
 * through trackSimpleEvent. The TrackingEventBundle is constructed inside the lambda handed to
 * trackSimpleEvent. Every event includes the current night-mode state as the string "true" or
 * "false" under dark_mode. Parameter keys shared by the three screen_info events are defined in
 * the companion object, so those events use identical names.
 */
package nl.pellatix.edition.domain.analytics.dispatcher.tracker

import javax.inject.Inject

import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsEventConst
import nl.pellatix.edition.domain.analytics.dispatcher.TrackingEventBundle
import nl.pellatix.edition.domain.analytics.dispatcher.utils.TrackingUtils

class CnvTracker @Inject constructor(private val dispatcher: AnalyticsDispatcher) {

    /**
     * Cnv open page Event
     */
    fun cnvPageOpenEvent(pageCategory: String, pageNum: Int) {
        // The page number is used twice: in screen_name, where 3 gives "page 3", and as an Int
        // under page_number. pageCategory fills both page_title and page_category.
        dispatcher.trackSimpleEvent {
            TrackingEventBundle(
                "event" to "screen_info",
                "screen_name" to "page $pageNum",
                "page_type" to AnalyticsEventConst.PageType.Overview.key,
                "page_identifier" to AnalyticsEventConst.PageIdentifier.Cnv.key,
                PAGE_NUMBER to pageNum,
                PAGE_TITLE to pageCategory,
                PAGE_CATEGORY to pageCategory,
                "dark_mode" to dispatcher.isNightModeEnabled().toString()
            )
        }
    }

    /**
     * Cnv Overview page Event
     */
    fun cnvPageOverviewEvent(articleTitle: String) {
        // This event has no page number or category, so the given title is its only page-specific
        // value.
        dispatcher.trackSimpleEvent {
            TrackingEventBundle(
                "event" to "screen_info",
                "screen_name" to "newspaper overview",
                "page_type" to AnalyticsEventConst.PageType.Overview.key,
                "page_identifier" to AnalyticsEventConst.PageIdentifier.Cnv.key,
                PAGE_TITLE to articleTitle,
                "dark_mode" to dispatcher.isNightModeEnabled().toString()
            )
        }
    }

    /**
     * CNV Article View Event
     */
    fun trackCnvArticleViewEvent(
        articleTitle: String,
        contentAuthor: String,
        pageNumber: Int,
        pageCategory: String,
        articleId: String = "1",
        interactionType: CnvInteractionType
    ) {
        // articleId defaults to "1" when omitted. The same id feeds the generated screen name and
        // is also sent as content_id, so the two always match.
        dispatcher.trackSimpleEvent {
            TrackingEventBundle(
                "event" to "screen_info",
                "screen_name" to TrackingUtils.generateArticleScreenName(
                    pageCategory,
                    articleTitle,
                    articleId
                ),
                "page_type" to AnalyticsEventConst.PageType.Article.key,
                "page_identifier" to AnalyticsEventConst.PageIdentifier.Cnv.key,
                CONTENT_AUTHOR to contentAuthor,
                PAGE_NUMBER to pageNumber,
                PAGE_CATEGORY to pageCategory,
                PAGE_TITLE to articleTitle,
                CONTENT_ID to articleId,
                INTERACTION_TYPE to interactionType.value,
                "dark_mode" to dispatcher.isNightModeEnabled().toString()
            )
        }
    }

    /**
     * Unlike the other events this is an interaction event rather than screen_info. It carries
     * only the chosen reading mode and the dark-mode flag.
     */
    fun trackEditionToggleSelectionEvent(readingMode: String) {
        dispatcher.trackSimpleEvent {
            TrackingEventBundle(
                "event" to "reading_mode_toggle",
                "reading_mode" to readingMode,
                "dark_mode" to dispatcher.isNightModeEnabled().toString()
            )
        }
    }

    /**
     * Keys shared by the screen_info events above. Changing a value renames that parameter in
     * every event that uses it.
     */
    companion object {
        const val PAGE_NUMBER = "page_number"
        const val CONTENT_AUTHOR = "content_author"
        const val INTERACTION_TYPE = "interaction_type"
        const val CONTENT_ID = "content_id"
        const val PAGE_TITLE = "page_title"
        const val PAGE_CATEGORY = "page_category"
    }

    /**
     * Sent under interaction_type as its lowercase value, recording whether the article view came
     * from a click or a swipe.
     */
    enum class CnvInteractionType(val value: String) {
        CLICK("click"),
        SWIPE("swipe")
    }

}

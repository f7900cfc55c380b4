/*
 * Builds analytics bundles for article screens and sends each one through
 * AnalyticsDispatcher.trackEvent. Each public method starts a bundle with its own event name and
 * fields. For every method except the bookmark onboarding login click, the appendScopeInfo
 * extension then adds the shared article context: ids, section, title, live or regular type, read
 * state and dark mode. The private track extension sends the result. The class keeps no state
 * beyond the dispatcher, so calls can come in any order, and the companion constants keep key
 * names the same across events.
 */
package nl.pellatix.edition.domain.analytics.dispatcher.tracker.article

import javax.inject.Inject

import nl.pellatix.common.extensions.isDarkModeEnabled
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsEventConst
import nl.pellatix.edition.domain.analytics.dispatcher.TrackingEventBundle
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.article.model.ArticleAuthorClickTrackingInfo
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.article.model.ArticleLeaveTrackingInfo
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.article.model.ArticleLiveButtonClickTrackingInfo
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.article.model.ArticleTeaserClickTrackingInfo
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.article.model.ArticleTrackingScopeInfo

class ArticleTracker @Inject constructor(
    private val analyticsDispatcher: AnalyticsDispatcher
) {
    /**
     * A screen view carries only its event name; every other field comes from the scope info.
     */
    fun trackScreenView(scopeInfo: ArticleTrackingScopeInfo) {
        TrackingEventBundle(
            "event" to EVENT_VALUE_SCREEN_INFO
        )
            .appendScopeInfo(scopeInfo)
            .track()
    }

    /**
     * The teaser list and teaser type are fixed to editorial tips and article whatever teaser was
     * clicked; only the id, position and title come from eventInfo.
     */
    fun teaserClick(eventInfo: ArticleTeaserClickTrackingInfo) {
        TrackingEventBundle(
            "event" to EVENT_VALUE_TEASER_CLICK,
            EVENT_KEY_TEASER_CONTENT_ID to eventInfo.teaserId,
            EVENT_KEY_TEASER_LIST to AnalyticsEventConst.ArticleTeaserListType.EditorialTips.key,
            EVENT_KEY_TEASER_POSITION to eventInfo.position,
            EVENT_KEY_TEASER_TITLE to eventInfo.title,
            EVENT_KEY_TEASER_TYPE to AnalyticsEventConst.ArticleTeaserType.Article.key,
        )
            .appendScopeInfo(eventInfo.scopeInfo)
            .track()
    }

    /**
     * An author click is sent as a page navigation of type author, with the author's name under
     * the text key.
     */
    fun authorClick(eventInfo: ArticleAuthorClickTrackingInfo) {
        TrackingEventBundle(
            "event" to EVENT_VALUE_PAGE_NAVIGATION,
            EVENT_KEY_TYPE to "author",
            EVENT_KEY_TEASER_TEXT to eventInfo.name,
        )
            .appendScopeInfo(eventInfo.scopeInfo)
            .track()
    }

    /**
     * last_element_index is one more than the last visible block index, so an index of 4 is sent
     * as 5, next to the total element count.
     */
    fun articleLeave(eventInfo: ArticleLeaveTrackingInfo) {
        TrackingEventBundle(
            "event" to "article_leave",
            "last_element_index" to eventInfo.lastVisibleBlockIndex + 1,
            "element_total" to eventInfo.totalElements,
            "last_element_id" to eventInfo.lastVisibleBlockId
        )
            .appendScopeInfo(eventInfo.scopeInfo)
            .track()
    }

    /**
     * This event sends no scope info, so it carries only its three fixed fields, and screen_name
     * is set here rather than taken from an article.
     */
    fun trackBookmarkOnboardingLoginButtonClick() {
        TrackingEventBundle(
            "event" to EVENT_VALUE_BOOKMARK_LOGIN,
            "screen_name" to EVENT_VALUE_BOOKMARK_SCREEN_NAME,
            EVENT_KEY_TYPE to EVENT_VALUE_BUTTON
        )
            .track()
    }

    /**
     * Sent as load_more of type button, with the button's title under the text key.
     */
    fun trackLiveBlogButtonClick(eveLiveButtonClickTrackingInfo: ArticleLiveButtonClickTrackingInfo) {
        TrackingEventBundle(
            "event" to EVENT_VALUE_LIVE_BLOG_MORE_BUTTON_CLICK,
            EVENT_KEY_TYPE to EVENT_VALUE_BUTTON,
            EVENT_KEY_TEASER_TEXT to eveLiveButtonClickTrackingInfo.buttonTitle,
        )
            .appendScopeInfo(eveLiveButtonClickTrackingInfo.scopeInfo)
            .track()
    }

    /**
     * Appends a second bundle holding the article context to the receiver and returns what append
     * gives back, so track can be chained after it. dark_mode is read from isDarkModeEnabled at
     * each call, while page_type and page_identifier are always the article and default keys.
     */
    private fun TrackingEventBundle.appendScopeInfo(scopeInfo: ArticleTrackingScopeInfo): TrackingEventBundle {
        return this.append(
            TrackingEventBundle(
                "content_id" to scopeInfo.contentId,
                EVENT_KEY_CONTENT_SECTION to scopeInfo.contentSection,
                EVENT_KEY_CONTENT_TITLE to scopeInfo.contentTitle,
                EVENT_KEY_CONTENT_TYPE to getArticleContentType(scopeInfo.isLive),
                EVENT_KEY_PAGE_IDENTIFIER to AnalyticsEventConst.PageIdentifier.Default.key,
                "dark_mode" to isDarkModeEnabled().toString(),
                "page_type" to AnalyticsEventConst.PageType.Article.key,
                EVENT_KEY_READ_STATE to scopeInfo.readCount,
                "screen_name" to scopeInfo.screenName,
                EVENT_KEY_SCREEN_VIEW_ID to scopeInfo.pageViewId,
                EVENT_KEY_SOURCE_BRAND to scopeInfo.sourceBrand
            )
        )
    }

    /**
     * Maps the live flag to a content type key: true gives the live key and false gives the
     * regular key.
     */
    internal fun getArticleContentType(isLive: Boolean): String {
        return if (isLive) {
            AnalyticsEventConst.ArticleTeaserContentType.Live.key
        } else {
            AnalyticsEventConst.ArticleTeaserContentType.Regular.key
        }
    }


    /**
     * Ends each builder chain by passing the finished bundle to the dispatcher.
     */
    private fun TrackingEventBundle.track() {
        analyticsDispatcher.trackEvent(this)
    }

    companion object {
        const val EVENT_KEY_PAGE_IDENTIFIER = "page_identifier"

        const val EVENT_KEY_SCREEN_VIEW_ID = "screen_view_id"
        const val EVENT_KEY_SOURCE_BRAND = "source_brand"

        const val EVENT_VALUE_SCREEN_INFO = "screen_info"

        const val EVENT_VALUE_PAGE_NAVIGATION = "page_navigation"
        const val EVENT_VALUE_TEASER_CLICK = "teaser_click"
        const val EVENT_VALUE_BOOKMARK_LOGIN = "login_intent"
        const val EVENT_VALUE_LIVE_BLOG_MORE_BUTTON_CLICK = "load_more"

        const val EVENT_VALUE_BOOKMARK_SCREEN_NAME = "bookmarks info screen"
        const val EVENT_VALUE_BUTTON = "button"

        const val EVENT_KEY_TEASER_CONTENT_ID = "teaser_content_id"
        const val EVENT_KEY_TEASER_LIST = "teaser_list"
        const val EVENT_KEY_TEASER_POSITION = "teaser_position"
        /**
         * Also used as the label key by author clicks and live blog button clicks.
         */
        const val EVENT_KEY_TEASER_TEXT = "text"
        const val EVENT_KEY_TEASER_TITLE = "teaser_title"
        const val EVENT_KEY_TEASER_TYPE = "teaser_type"
        const val EVENT_KEY_TYPE = "type"
        const val EVENT_KEY_CONTENT_SECTION = "content_section"
        const val EVENT_KEY_CONTENT_TITLE = "content_title"
        const val EVENT_KEY_CONTENT_TYPE = "content_type"
        const val EVENT_KEY_READ_STATE = "read_state"
    }
}

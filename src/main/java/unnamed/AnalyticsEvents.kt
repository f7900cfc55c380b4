/*
 * Event builders over AnalyticsDispatcher. Most go through the private track helper, which appends
 * the event name after the caller's entries. newExternalAnalyticsEvent skips that helper and keeps
 * the caller's own name. deeplinkEventForSnowplow calls a separate dispatcher method. Some
 * builders are extension functions and others take the dispatcher as their first parameter, with
 * the same effect.
 */
package unnamed

import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsEventConst.Companion.EVENT_KEY
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsEventConst.Companion.EVENT_KEY_DARK_MODE_ENABLED
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsEventConst.Companion.EVENT_VALUE_LOAD_MORE_CLICK
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsEventConst.Companion.EVENT_VALUE_MENU_CLICK
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsEventConst.Companion.EVENT_VALUE_TEASER_CLICK
import nl.pellatix.edition.domain.analytics.dispatcher.TrackingEventBundle
import nl.pellatix.data.datamodel.eom.TeaserTrackingInfo

// The app's named analytics events. Each builds one bundle, named by its "event" key, and hands it
// to the dispatcher, which adds the default values and applies consent.

/** Category of a dialog shown to the user, sent with the dialog event. */
enum class DialogMessageCategory(val categoryName: String) {
    /**
     * categoryName is the value sent in the dialog event's category entry.
     */
    Unknown("unknown"),
    PushDenied("push_denied"),
}

/** The event's name is set last, so it wins over an "event" entry in [data]. */
private fun AnalyticsDispatcher.track(event: String, data: Map<String, Any?> = emptyMap()) =
    trackEvent(TrackingEventBundle(*data.toList().toTypedArray(), EVENT_KEY to event))

/**
 * The one builder here whose event name is a parameter rather than fixed.
 */
fun newPlainEvent(analyticsDispatcher: AnalyticsDispatcher, eventName: String, data: Map<String, Any?>) =
    analyticsDispatcher.track(eventName, data)

/** An event from web or React Native content, which names itself in its own "event" entry. */
fun AnalyticsDispatcher.newExternalAnalyticsEvent(trackingData: Map<String, Any?>) =
    trackEvent(TrackingEventBundle(*trackingData.toList().toTypedArray()))

/**
 * A teaser click whose caller supplies the whole tracking map; the overload below builds the map
 * from an edition page's TeaserTrackingInfo.
 */
fun newTeaserClickEvent(analyticsDispatcher: AnalyticsDispatcher, trackingData: Map<String, Any?>) =
    analyticsDispatcher.track(EVENT_VALUE_TEASER_CLICK, trackingData)

/** A teaser click in an edition page, which carries its own tracking info. */
fun newTeaserClickEvent(
    tracker: AnalyticsDispatcher,
    info: TeaserTrackingInfo?,
    position: Int,
    pageScreenName: String?,
    articleId: String?,
) = tracker.track(
    EVENT_VALUE_TEASER_CLICK,
    mapOf(
        "teaser_position" to position,
        "teaser_title" to info?.title,
        "teaser_elements" to info?.elements,
        "screen_name" to pageScreenName,
        "content_id" to articleId,
    ),
)

fun newLoadMoreButtonClickEvent(analyticsDispatcher: AnalyticsDispatcher, trackingData: Map<String, Any?>) =
    analyticsDispatcher.track(EVENT_VALUE_LOAD_MORE_CLICK, trackingData)

/**
 * Sends a bare event: data defaults to an empty map, so the bundle holds only the event key.
 */
fun trackSearchButtonClickEvent(analyticsDispatcher: AnalyticsDispatcher) =
    analyticsDispatcher.track("search_button_click")

fun AnalyticsDispatcher.newSearchEvent(query: String) = track("search", mapOf("search_term" to query))

/**
 * Uses the same "text" key as menu_link_click; only the event name tells the two apart.
 */
fun AnalyticsDispatcher.newTopBarClickEvent(text: String) = track("top_bar_click", mapOf("text" to text))

/**
 * The name comes from the shared constant, and no data is sent with it.
 */
fun AnalyticsDispatcher.menuNavClickEvent() = track(EVENT_VALUE_MENU_CLICK)

fun AnalyticsDispatcher.newMenuLinkEvent(title: String) = track("menu_link_click", mapOf("text" to title))

/**
 * setting goes under the dark-mode key constant as a string, so callers choose its wording.
 */
fun newDarkModeSettingEvent(analyticsDispatcher: AnalyticsDispatcher, setting: String) =
    analyticsDispatcher.track("dark_mode_setting", mapOf(EVENT_KEY_DARK_MODE_ENABLED to setting))

/**
 * Sends the enum's categoryName, not its Kotlin name: PushDenied goes out as push_denied.
 */
fun newDialogMessageEvent(analyticsDispatcher: AnalyticsDispatcher, category: DialogMessageCategory, message: String) =
    analyticsDispatcher.track("dialog_message", mapOf("category" to category.categoryName, "message" to message))

/**
 * Every field comes from scrollData; nothing is added except the name.
 */
fun newArticleScrollEvent(analyticsDispatcher: AnalyticsDispatcher, scrollData: Map<String, Any?>) =
    analyticsDispatcher.track("article_scroll", scrollData)

/**
 * share_title is added after trackingData, so it replaces any share_title already in that map; a
 * null title is still added, as a null value.
 */
fun AnalyticsDispatcher.newArticleShareClickEvent(shareTitle: String?, trackingData: Map<String, Any?>) =
    track("share_click", trackingData + ("share_title" to shareTitle))

fun AnalyticsDispatcher.newOnboardingFinishedEvent() = track("onboarding_finished")

/**
 * Both prelogin buttons share one event name and differ only in the button value, skip or
 * understand.
 */
fun AnalyticsDispatcher.newPreLoginSkipButtonClick() = track("prelogin_click", mapOf("button" to "skip"))

fun AnalyticsDispatcher.newPreLoginUnderstandButtonClick() = track("prelogin_click", mapOf("button" to "understand"))

/** The web page that opened the app, split into its parts. */
fun AnalyticsDispatcher.newDeeplinkReferrerEvent(referrer: Map<String, Any?>) = track("deeplink_referrer", referrer)

/** The campaign parameters of a link that opened the app. */
fun AnalyticsDispatcher.newDpgCampaignDeeplinkEvent(campaignParameters: Map<String, Any?>) =
    track("deeplink_campaign", campaignParameters)

/**
 * Goes through a dedicated dispatcher call instead of track, so it gets no event key from this
 * file.
 */
fun AnalyticsDispatcher.deeplinkEventForSnowplow(url: String, referrerUrl: String) =
    trackSnowplowDeeplinkEvent(url, referrerUrl)

/** An event of the advertising SDK, forwarded under its own name. */
fun AnalyticsDispatcher.temptationEvent(name: String, parameters: Map<String, Any?>) = track(name, parameters)

/** An event of the media SDK, forwarded under its own name. */
fun AnalyticsDispatcher.trackAmaliaSDK(name: String, parameters: Map<String, Any?>) = track(name, parameters)

/**
 * Example: a font scale of 1.3 is sent as the Float 1.3 under font_scale.
 */
fun AnalyticsDispatcher.trackNewFontScaleChangedEvent(fontScale: Float) =
    track("font_scale_change", mapOf("font_scale" to fontScale))

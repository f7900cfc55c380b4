/*
 * Describes each screen the app reports and turns it into one tracking bundle: four fixed entries
 * (event, screen name, page type and page identifier) followed by the screen's extraData.
 * Subclasses fix the type and name and may add extraData. Equality, hashing and toString all go
 * through the class or that bundle, which is how ScreenViewTracker detects repeats.
 */
package nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview

import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsEventConst.Companion.EVENT_KEY
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsEventConst.Companion.EVENT_KEY_CONTENT_ID
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsEventConst.Companion.EVENT_KEY_PAGE_IDENTIFIER
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsEventConst.Companion.EVENT_KEY_PAGE_TYPE
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsEventConst.Companion.EVENT_KEY_SCREEN_NAME
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsEventConst.Companion.EVENT_VALUE_SCREEN_INFO
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsEventConst.FeedTracking
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsEventConst.PageIdentifier
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsEventConst.PageType
import nl.pellatix.edition.domain.analytics.dispatcher.TrackingEventBundle
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.model.EomInteractionType

/**
 * A screen the user sees, sent as a "screen_info" event. Two events are equal when they would
 * send the same values.
 */
sealed class ScreenViewEvent(
    val pageType: PageType,
    val screenName: String,
    val pageIdentifier: PageIdentifier = PageIdentifier.Default,
) {
    /** The values this screen sends besides its type, name and identifier. */
    open val extraData: Map<String, Any?> get() = emptyMap()

    /**
     * extraData is spread after the four fixed pairs. A new bundle is built on every call,
     * including calls from equals and hashCode.
     */
    fun toTrackingEventBundle(): TrackingEventBundle = TrackingEventBundle(
        EVENT_KEY to EVENT_VALUE_SCREEN_INFO,
        EVENT_KEY_SCREEN_NAME to screenName,
        EVENT_KEY_PAGE_TYPE to pageType.key,
        EVENT_KEY_PAGE_IDENTIFIER to pageIdentifier.key,
        *extraData.toList().toTypedArray(),
    )

    /**
     * The class check keeps events of different subclasses unequal even when their bundles match.
     */
    override fun equals(other: Any?): Boolean =
        other is ScreenViewEvent && other.javaClass == javaClass && other.toTrackingEventBundle() == toTrackingEventBundle()

    /**
     * Hashes the same bundle that equals compares, so equal events hash alike.
     */
    override fun hashCode(): Int = toTrackingEventBundle().hashCode()

    /**
     * Shows only the class and the screen name; for example, a Menu named "x" prints as "Menu(x)".
     * extraData is left out.
     */
    override fun toString(): String = "${javaClass.simpleName}($screenName)"

    class Feed(trackingName: String, screenTitle: String?, private val pageViewId: String) : ScreenViewEvent(
        pageType = when (trackingName) {
            FeedTracking.HOME -> PageType.Home
            FeedTracking.TV_GUIDE -> PageType.TvGuide
            else -> PageType.Section
        },
        screenName = screenTitle ?: trackingName,
    ) {
        override val extraData get() = mapOf(PAGE_VIEW_ID to pageViewId)
    }

    class Article(
        articleTitle: String,
        private val articleTrackingData: Map<*, *>?,
        private val trackingData: Map<String, Any>,
        private val pageViewId: String?,
        private val interactionType: EomInteractionType?,
    ) : ScreenViewEvent(PageType.Article, articleTitle) {
        /**
         * Later puts win on a shared key: trackingData overrides articleTrackingData, and
         * page_view_id and interaction_type override both. For example, "a" to 1 followed by "a"
         * to 2 leaves "a" to 2.
         */
        override val extraData: Map<String, Any?>
            get() = buildMap {
                // Keys of any type are stored as their toString(), so a null key becomes "null".
                articleTrackingData?.forEach { (key, value) -> put(key.toString(), value) }
                putAll(trackingData)
                // A null pageViewId or interactionType adds no entry at all, rather than an entry
                // with a null value.
                pageViewId?.let { put(PAGE_VIEW_ID, it) }
                interactionType?.let { put(INTERACTION_TYPE, it.value) }
            }
    }

    class Webview(screenName: String, private val trackingData: Map<String, String>) :
        ScreenViewEvent(PageType.WebView, screenName) {
        override val extraData get() = trackingData
    }

    class Dossier(private val dossierId: String) : ScreenViewEvent(PageType.Section, "dossier") {
        override val extraData get() = mapOf(EVENT_KEY_CONTENT_ID to dossierId)
    }

    class Menu(name: String) : ScreenViewEvent(PageType.Menu, name)

    class EditionOnTablet(activePage: Int) :
        ScreenViewEvent(PageType.Eom, "pagina ${activePage + 1}", PageIdentifier.Edition)

    class EditionOnMobile : ScreenViewEvent(PageType.Eom, "editie", PageIdentifier.Edition)
    class Archive : ScreenViewEvent(PageType.Overview, "archief", PageIdentifier.Edition)
    class DigitalNewspaper : ScreenViewEvent(PageType.Settings, "digitale krant")
    class PushNotifications : ScreenViewEvent(PageType.Settings, "pushmeldingen")
    class DarkMode : ScreenViewEvent(PageType.Settings, "donkere modus")
    class Search : ScreenViewEvent(PageType.Search, "zoeken")
    class PrivacyWall : ScreenViewEvent(PageType.PrivacyWall, "privacywall")
    class OnboardingWelcome : ScreenViewEvent(PageType.Onboarding, "welkom")
    class OnboardingLoginInfo : ScreenViewEvent(PageType.Onboarding, "inloggen")
    class OnboardingPushNotifications : ScreenViewEvent(PageType.Onboarding, "pushmeldingen")
    /**
     * These two screens take no arguments and are objects, so one instance serves every call.
     */
    data object Bookmarks : ScreenViewEvent(PageType.Bookmarks, "bewaarde artikelen")
    data object BookmarksOnboarding : ScreenViewEvent(PageType.Bookmarks, "bewaren uitleg")

    private companion object {
        const val PAGE_VIEW_ID = "page_view_id"
        const val INTERACTION_TYPE = "interaction_type"
    }
}

fun createFeedScreenViewEvent(trackingName: String, screenTitle: String?, pageViewId: String): ScreenViewEvent =
    ScreenViewEvent.Feed(trackingName, screenTitle, pageViewId)

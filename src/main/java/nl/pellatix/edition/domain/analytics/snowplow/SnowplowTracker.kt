/*
 * Forwards analytics events to a Snowplow tracker. String-keyed maps arrive from
 * SnowplowEventTransmitter.Subjects.snowPlowSubject and are routed by their "method" value to a
 * screen view builder or a structured event builder, each of which attaches self-describing JSON
 * entities. TrackerInstanceManager keeps one cached TrackerController and rebuilds it whenever the
 * consent source returns a new value. That same lookup supplies the tracker for deep link events
 * and for MCDPGSnowplowTrackerHandler. Subscribing to the subject starts as soon as the object is
 * constructed.
 */
package nl.pellatix.edition.domain.analytics.snowplow

import android.content.Context

import com.pellatix.trackerproperties.MCDPGSnowplowTrackerHandler
import com.q42.tolbaaken.Tolbaaken
import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration
import com.snowplowanalytics.snowplow.configuration.SessionConfiguration
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration
import com.snowplowanalytics.snowplow.controller.TrackerController
import com.snowplowanalytics.snowplow.event.DeepLinkReceived
import com.snowplowanalytics.snowplow.event.ScreenView
import com.snowplowanalytics.snowplow.event.Structured
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson
import com.snowplowanalytics.snowplow.util.TimeMeasure

import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import nl.pellatix.edition.domain.PageViewType
import nl.pellatix.edition.domain.analytics.SnowplowAnalytics

/**
 * currentSnowPlowConsentSource is called on every tracker lookup and again for logging in track;
 * pageViewId gives the id placed in the screen view entity.
 */
class SnowplowTracker(
    val context: Context,
    private val defaultPageUrl: String,
    snowplowAppId: String,
    isReleaseBuild: Boolean,
    private val currentSnowPlowConsentSource: () -> Boolean,
    private val pageViewId: (PageViewType) -> String
) : SnowplowAnalytics {

    companion object {
        private const val NAMESPACE = "dpg"
        private const val PRODUCTION_URI: String = "c.garnolin.net"
        private const val ACCEPTANCE_URI: String = "nl-pellatix-qa1.collector.snplow.net"

        private const val METHOD_SCREENVIEW: String = "page_view"
        private const val METHOD_EVENT: String = "event"

        private const val PAGE_URL_KEY: String = "urlName"
        private const val PAGE_TYPE: String = "pageType"
        private const val SCREEN_NAME_KEY: String = "screenName"

        private const val CATEGORY_KEY = "setCategory"
        private const val CATEGORY_DEFAULT_VALUE = "IDs"
        private const val LABEL_KEY = "setLabel"
        private const val LABEL_DEFAULT_VALUE = "Gigya ID"
        private const val ACTION_KEY = "setAction"
        private const val ACTION_DEFAULT_VALUE = "AutoEvent"

        private const val GIGYA_ID_KEY = "gigyaId"

        private const val CUSTOM_DATA_SCHEMA: String =
            "iglu:nl.pellatix/custom_data/jsonschema/1-0-9"

        private const val SCREEN_VIEW_ID_SCHEMA: String =
            "iglu:garnolin/platform_mobile_screen/jsonschema/1-0-0"

        private const val USER_CONTEXT_SCHEMA: String =
            "iglu:nl.pellatix/user_context/jsonschema/4-0-1"

        /**
         * Keys that are left out of the custom data entity of an event.
         */
        private val NON_CUSTOM_KEYS =
            arrayOf(GIGYA_ID_KEY, CATEGORY_KEY, ACTION_KEY, LABEL_KEY)
    }

    /**
     * The build flag picks the collector host, which becomes the tracker's network endpoint.
     */
    private val url: String =
        if (isReleaseBuild) PRODUCTION_URI else ACCEPTANCE_URI

    /**
     * Caches a single tracker and discards it when consent flips, so each tracker only ever runs
     * under one consent value.
     */
    class TrackerInstanceManager(
        private val context: Context,
        private val snowplowAppId: String,
        private val currentSnowPlowConsentSource: () -> Boolean,
        private val endpoint: String
    ) {
        private var trackerCache: TrackerController? = null
        /**
         * Read once at construction, so the first getTracker call counts as a change only if
         * consent moved in between.
         */
        private var lastKnownConsentValue: Boolean = currentSnowPlowConsentSource()

        private fun createTracker(consentGiven: Boolean): TrackerController {
            val trackerConfiguration = TrackerConfiguration(
                appId = if (consentGiven) snowplowAppId else "$snowplowAppId.anon"
            ).apply {
                // Entities are sent as plain JSON rather than base64 encoded.
                base64encoding(false)

                sessionContext(true)

                // Track app lifecycle events
                lifecycleAutotracking(true)

                // Turning off automatic `screen_view` events
                screenViewAutotracking(false)

                // Attach the platform context to events
                platformContext(true)

                // Attach the deep link context to events
                deepLinkContext(true)
            }

            val networkConfiguration = NetworkConfiguration(
                endpoint = endpoint
            )

            // Session timeouts of 30 minutes in foreground and background
            val sessionConfiguration =
                SessionConfiguration(
                    TimeMeasure(1800, TimeUnit.SECONDS),
                    TimeMeasure(1800, TimeUnit.SECONDS)
                )


            // Every rebuild uses the same "dpg" namespace, whatever the consent value.
            return Snowplow.createTracker(
                context,
                NAMESPACE,
                networkConfiguration,
                trackerConfiguration,
                sessionConfiguration
            )
        }

        fun getTracker(): TrackerController {
            // Consent is read once per call; the stored value is overwritten even when it has not
            // changed.
            val consentValueHasChanged = currentSnowPlowConsentSource().let { currentConsentValue ->
                (currentConsentValue != lastKnownConsentValue).also {
                    lastKnownConsentValue = currentConsentValue
                }
            }

            if (consentValueHasChanged) {
                // The old tracker is paused before the cache is cleared.
                trackerCache?.pause()
                trackerCache = null
            }

            // A cached tracker is reused; otherwise one is built from the consent value just read
            // and then cached.
            return trackerCache ?: createTracker(lastKnownConsentValue).also { trackerCache = it }
        }
    }

    private val trackerInstance = TrackerInstanceManager(context, snowplowAppId, currentSnowPlowConsentSource, url)

    /**
     * This initializer runs after trackerInstance is set, because of declaration order, so every
     * map emitted on the subject can reach track right away.
     */
    private val subscriptionDisposable: Disposable = SnowplowEventTransmitter.Subjects.snowPlowSubject
        .subscribe { trackOptions ->
            track(trackOptions)
        }

    init {
        // The handler gets a lambda rather than a tracker, so each call picks up the tracker
        // rebuilt after a consent change.
        MCDPGSnowplowTrackerHandler.setPlatformSnowPlowTrackerSource {
            getTracker()
        }
    }

    internal fun track(trackOptions: Map<String, Any>) {
        Tolbaaken.d("currentSnowPlowConsentSource: ${currentSnowPlowConsentSource()}")
        Tolbaaken.d(trackOptions.toString())

        // Any other "method" value, or none, is silently ignored.
        when (trackOptions["method"]) {
            METHOD_SCREENVIEW -> trackScreenView(trackOptions)
            METHOD_EVENT -> trackEvent(trackOptions)
        }
    }

    private fun trackScreenView(trackOptions: Map<String, Any>) {
        val extra = trackOptions
        // Get all the screenview properties and send event
        val pageUrl: String = extra.optionalString(PAGE_URL_KEY, defaultPageUrl, true)
        val screenName: String = extra.optionalString(SCREEN_NAME_KEY, "N/A", true)

        // Only "home" and "article" are recognised; a missing or other value is logged and treated
        // as Feed.
        val pageType = when (extra[PAGE_TYPE]) {
            "home" -> PageViewType.Feed
            "article" -> PageViewType.Article
            else -> {
                Tolbaaken.w("Unknown page type, defaulting to Feed")
                PageViewType.Feed
            }
        }

        // The whole map, including the "method" key, goes into the custom data entity.
        val selfDescribingJson = SelfDescribingJson(
            CUSTOM_DATA_SCHEMA,
            extra
        )
        val screenViewEntity =
            SelfDescribingJson(SCREEN_VIEW_ID_SCHEMA, mapOf("id" to pageViewId(pageType)))

        val entities = listOf(selfDescribingJson, screenViewEntity)
        // The page URL is sent as the screen view's type.
        getTracker().track(ScreenView(name = screenName).type(pageUrl).entities(entities))
    }

    private fun getTracker(): TrackerController {
        return trackerInstance.getTracker()
    }

    override fun sendDeeplinkEvent(deepLinkReceived: DeepLinkReceived) {
        getTracker().track(deepLinkReceived)
    }

    private fun Map<String, Any>.optionalString(
        key: String,
        default: String = "",
        replaceEmpty: Boolean = false,
    ): String {
        // A value under the key that is not a String is converted with toString; only a
        // missing key or null falls back to the default.
        var value: String? = get(key)?.toString()
        
        // Example: a value of "" gives the default when replaceEmpty is true, but stays "" when it
        // is false; a missing key or null always gives the default.
        value?.let {
            if (replaceEmpty && it.isEmpty()) {
                value = default
            }
        } ?: run {
            value = default
        }

        // By this point value has been assigned on every path, so the elvis fallback is never
        // taken.
        return value ?: default
    }

    /**
     * Build and forward an event to the Snowplow tracker.
     */
    private fun trackEvent(trackOptions: Map<String, Any>) {
        val entities = mutableListOf<SelfDescribingJson>()

        // Missing keys take the defaults; empty strings are kept, because replaceEmpty is not set
        // here.
        val category = trackOptions.optionalString(CATEGORY_KEY, CATEGORY_DEFAULT_VALUE)
        val action = trackOptions.optionalString(ACTION_KEY, ACTION_DEFAULT_VALUE)
        val label = trackOptions.optionalString(LABEL_KEY, LABEL_DEFAULT_VALUE)

        // This map holds at most the single gigyaId entry; it becomes the user context entity only
        // when that key is present.
        val gigyaIdMap = trackOptions.filter { (key, _) -> key == GIGYA_ID_KEY }
        if (gigyaIdMap.isNotEmpty()) {
            entities.add(
                SelfDescribingJson(
                    USER_CONTEXT_SCHEMA,
                    gigyaIdMap
                )
            )
        }

        // Example: {method=event, setCategory=X, foo=1} gives custom data {method=event, foo=1};
        // the "method" key is never removed.
        val customDataMap = trackOptions.filter { (key, _) -> key !in NON_CUSTOM_KEYS }
        if (customDataMap.isNotEmpty()) {
            entities.add(
                SelfDescribingJson(
                    CUSTOM_DATA_SCHEMA,
                    customDataMap
                )
            )
        }

        // The entities list may be empty, in which case the structured event carries no custom
        // entities.
        getTracker().track(
            Structured(
                category = category,
                action = action
            ).label(label)
                .entities(entities)
        )
    }
}

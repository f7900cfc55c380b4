/*
 * Starts the app's analytics trackers when the dispatcher is created and routes tracking calls to
 * them. Property initializers first set up the resource provider and a FirebaseTracker, which
 * handles every trackEvent call. The init block then starts CIM and Comscore unconditionally,
 * starts Snowplow only when remote config enables it, and waits for the first privacy wall update
 * before starting Facebook. Consent changes reach the trackers through observers registered on
 * privacyWallIntegration. These observers push the current consent flags into the Facebook and CIM
 * handles on each update.
 */
package nl.pellatix.edition.domain.analytics.events.tracking

import android.content.Context
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.debug
import com.snowplowanalytics.snowplow.event.DeepLinkReceived
import nl.pellatix.common.extensions.DarkModeConfig
import nl.pellatix.common.resource.AndroidResourceProvider
import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.edition.R
import nl.pellatix.edition.advertisement.domain.usecase.GetAdvertisementPageViewIdUseCase
import nl.pellatix.edition.domain.analytics.AnalyticsRegistry
import nl.pellatix.edition.domain.analytics.CimAnalytics
import nl.pellatix.edition.domain.analytics.FacebookAnalytics
import nl.pellatix.edition.domain.analytics.SnowplowAnalytics
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegration
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.domain.analytics.dispatcher.EventFactory
import nl.pellatix.edition.domain.analytics.dispatcher.TrackingEventBundle
import nl.pellatix.edition.domain.analytics.dispatcher.manager.AnalyticsTracker
import nl.pellatix.edition.domain.analytics.dispatcher.manager.FirebaseAnalyticsTracker
import nl.pellatix.edition.integration.TrackingHandler
import nl.pellatix.edition.integration.UserProfileHandler

class AnalyticsDispatcherImpl(
    override val context: Context,
    private val configProvider: ConfigProvider,
    internal val analyticsRegistry: AnalyticsRegistry,
    internal val privacyWallIntegration: PrivacyWallIntegration,
    private val getAdvertisementPageViewIdUseCase: GetAdvertisementPageViewIdUseCase,
    private val isReleaseBuild: Boolean,
    eventFactory: EventFactory,
    firebaseAnalytics: AnalyticsTracker = FirebaseAnalyticsTracker(context),
    userProfileHandler: UserProfileHandler,
    trackingHandler: TrackingHandler,
) : AnalyticsDispatcher {

    /**
     * Must be declared above the init block: Kotlin runs initializers in textual order, and
     * startTrackers reads resources through it.
     */
    private val res = AndroidResourceProvider.getInstance(context)

    private val firebaseTracker: FirebaseTracker = FirebaseTracker(
        context,
        privacyWallIntegration,
        eventFactory,
        firebaseAnalytics,
        userProfileHandler,
        trackingHandler,
        isReleaseBuild
    )

    /**
     * Assigned in startTrackers. The CIM consent observer updates it on each privacy wall change.
     */
    private var cimAnalytics: CimAnalytics? = null
    private var snowplowAnalytics: SnowplowAnalytics? = null
    /**
     * Stays null until the first privacy wall update, and stays null if the app id resource is
     * empty.
     */
    internal var facebookAnalytics: FacebookAnalytics? = null

    init {
        startTrackers()
    }

    private fun startTrackers() {
        Tolbaaken.debug { "Starting analytics tracers" }

        val snowplowDefaultPageUrl = res.getString(R.string.snowplow_default_page_url)
        val snowplowId = res.getString(R.string.snowplow_id)
        val cimGemiusScriptId = res.getString(R.string.cim_gemius_script_id)
        // The Comscore id and tag are literals here, while the other tracker ids come from string
        // resources.
        val comscoreId = "11464450"
        val comscoreTag = "total"

        Tolbaaken.debug { "Starting CimTracker" }
        cimAnalytics = analyticsRegistry.startCim(context, cimGemiusScriptId)

        Tolbaaken.debug { "Starting Comscore" }
        analyticsRegistry.startComscore(context, comscoreId, comscoreTag)

        val facebookAppId = res.getString(R.string.facebook_app_id)
        val facebookAppName = res.getString(R.string.facebook_app_name)

        // Snowplow is started only when this config flag is on, and the result of startSnowplow is
        // not stored.
        if(configProvider.inAppSnowplow.enabled) {
            Tolbaaken.debug { "Starting Snowplow" }

            // The last two arguments are lambdas, so consent and the page view id are read each
            // time Snowplow calls them, not once at startup.
            analyticsRegistry.startSnowplow(
                context,
                snowplowDefaultPageUrl,
                snowplowId,
                isReleaseBuild,
                { privacyWallIntegration.isContentRecommendationConsentGivenSource },
                { getAdvertisementPageViewIdUseCase.invoke(it) }
            )
        }

        // Starts Facebook tracking on the first privacy wall update, then stops observing.
        privacyWallIntegration.addObserver(object : () -> Unit {
            override fun invoke() {
                // If the app id is empty, Facebook is skipped, yet the observer is still removed
                // below, so this dispatcher never starts Facebook later.
                if (facebookAppId.isNotEmpty()) {
                    Tolbaaken.debug { "Starting Facebook" }
                    facebookAnalytics = analyticsRegistry.startFacebook(
                        context,
                        facebookAppId,
                        facebookAppName,
                        privacyWallIntegration.isMarketingConsentGivenSource
                    )
                }
                // This works because this refers to the anonymous object; inside a plain lambda,
                // this would refer to the dispatcher.
                privacyWallIntegration.removeObserver(this)
            }
        })

        // Both observers stay registered for the dispatcher's lifetime and run on every privacy
        // wall update.
        observeMarketingConsentForFacebookTracking()
        observeConsentsForCimTracking()
    }

    /**
     * Delegates to the interface's default implementation.
     */
    override fun trackSimpleEvent(content: () -> TrackingEventBundle) =
        super.trackSimpleEvent(content)

    @Deprecated(
        message = "Use screen tracking specific tracking methods from " +
            "nl.pellatix.edition.domain.analytics.dispatcher.manager.AnalyticsTrackerKt"
    )
    override fun trackUsabillaEvent(screenName: String) =
        super.trackUsabillaEvent(screenName)

    private fun observeMarketingConsentForFacebookTracking() {
        privacyWallIntegration.addObserver {
            // The safe call skips updates that arrive before the one-shot observer has started
            // Facebook.
            facebookAnalytics?.setMarketingConsent(
                privacyWallIntegration.isMarketingConsentGivenSource
            )
        }
    }

    private fun observeConsentsForCimTracking() {
        privacyWallIntegration.addObserver {
            // CIM gets true only when content recommendation, marketing and targeted advertising
            // consent are all given. If any one of them is missing, it gets false.
            cimAnalytics?.setNecessaryConsentGiven(
                (privacyWallIntegration.isContentRecommendationConsentGivenSource &&
                    privacyWallIntegration.isMarketingConsentGivenSource &&
                    privacyWallIntegration.isTargetedAdvertisingConsentGivenSource)
            )
        }
    }

    /**
     * Generic events go only to Firebase, through the FirebaseTracker built at construction.
     */
    override fun trackEvent(data: TrackingEventBundle) = firebaseTracker.trackEvent(data)

    /**
     * Reads the global dark mode setting rather than anything from the context.
     */
    override fun isNightModeEnabled(): Boolean = DarkModeConfig.isDarkModeEnabled

    override fun trackSnowplowDeeplinkEvent(url: String, referrerUrl: String) {
        // The referrer is attached to the Snowplow deep link event before it is handed to the
        // Snowplow handle.
        val deeplinkReceived = DeepLinkReceived(url = url).referrer(referrerUrl)
        snowplowAnalytics?.sendDeeplinkEvent(deeplinkReceived)
    }
}

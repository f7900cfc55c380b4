/*
 * Builds AnalyticsDispatcherImpl from the same providers that AnalyticsModule and RepositoryModule
 * use, replacing only Firebase with a recorder, the config with all-false flags and the signed-in
 * user with none. Trackers built on the dispatcher then send events, and the recorder shows what
 * would leave the app. It checks that default parameters are merged into each event, that screen
 * views are deduplicated, that marketing consent is pushed as a user property once the consent
 * platform's answer arrives, and that events over Firebase's size limits are dropped. Each test
 * calls startAnalytics itself, and the recorded collections belong to each test instance.
 */
package nl.pellatix.edition.domain.analytics

import android.app.Application
import android.content.Context
import android.os.Bundle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import nl.pellatix.common.AppFeature
import nl.pellatix.common.DpgBrand
import nl.pellatix.config.core.data.provider.ConfigManager
import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.config.core.domain.DebugInteractor
import nl.pellatix.edition.advertisement.domain.usecase.GetAdvertisementPageViewIdUseCase
import nl.pellatix.edition.cloud.messaging.token.FirebaseInstanceIdRepository
import nl.pellatix.edition.domain.analytics.consent.IsMarketingConsentGiven
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegration
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegrationDelegateImpl
import nl.pellatix.edition.domain.analytics.consent.privacywall.PrivacyWallIntegrationSource
import nl.pellatix.edition.domain.analytics.dispatcher.TrackingEventBundle
import nl.pellatix.edition.domain.analytics.dispatcher.manager.AnalyticsTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.FeedTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.ScreenViewEvent
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.ScreenViewTracker
import nl.pellatix.edition.domain.analytics.events.tracking.AnalyticsDispatcherImpl
import nl.pellatix.edition.identity.domain.repository.AuthRepository
import nl.pellatix.edition.identity.domain.usecase.GetAccessTokenUseCase
import nl.pellatix.edition.identity.domain.usecase.GetUserIdBlockingUseCase
import nl.pellatix.edition.integration.AdvertisementRepositoryImpl
import nl.pellatix.edition.injection.AnalyticsModule
import nl.pellatix.edition.injection.RepositoryModule
import nl.pellatix.edition.repositories.TrackingConfigRepository
import nl.pellatix.edition.repositories.UserProfileConfigRepository
import nl.pellatix.edition.util.create
import nl.pellatix.network.AdvertisementIdProvider
import nl.pellatix.network.httpnetwork.ApiHostRepo

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsDispatchTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Every config lookup answers false, an empty string or zero, so every flagged feature reads
     * as off.
     */
    private val config = ConfigProvider(object : ConfigManager {
        override val map = HashMap<String, Boolean>()
        override fun getBoolean(key: String) = false
        override fun getString(key: String) = ""
        override fun getDouble(key: String) = 0.0
    })

    /** What reaches Firebase Analytics. */
    private val firebaseEvents = mutableListOf<Pair<String, Bundle?>>()
    /**
     * Keeps only the last value set for each key, which is what the consent test reads.
     */
    private val firebaseUserProperties = mutableMapOf<String, String>()
    /**
     * Records instead of sending; both collections start empty for every test instance.
     */
    private val firebase = object : AnalyticsTracker {
        override fun logEvent(key: String, data: Bundle?) { firebaseEvents += key to data }
        override fun setUserProperty(key: String, value: String) { firebaseUserProperties[key] = value }
    }

    /** The consent platform's answer, once the reader has chosen. */
    private class Choice(marketing: Boolean) : PrivacyWallIntegration {
        private val observers = mutableListOf<() -> Unit>()
        override val consentStringSource = "consent-string"
        override val iabConsentStringSource: String? = "iab-string"
        override val privacyUuid: String? = "pw-1"
        override val privacyVersion: Int? = 2
        override val isAnalyticsConsentGivenSource = true
        override val isContentRecommendationConsentGivenSource = false
        override val isFunctionalConsentGivenSource = true
        override val isGamblingConsentGivenSource = false
        override val isGeolocationConsentGivenSource = false
        /**
         * Only marketing consent varies between instances; the other answers are fixed.
         */
        override val isMarketingConsentGivenSource = marketing
        override val isSocialMediaConsentGivenSource = false
        override val isTargetedAdvertisingConsentGivenSource = false
        override val isTargetedAdvertisingPurpose1ConsentGivenSource = false
        override val isTargetedAdvertisingPurpose2ConsentGivenSource = false
        override val isTargetedAdvertisingPurpose3ConsentGivenSource = false
        override val isTargetedAdvertisingPurpose4ConsentGivenSource = false
        override val isTargetedAdvertisingPurpose7ConsentGivenSource = false
        override val isTargetedAdvertisingPurpose9ConsentGivenSource = false
        override val isTargetedAdvertisingPurpose10ConsentGivenSource = false
        override fun addObserver(o: () -> Unit) { observers += o }
        override fun removeObserver(o: () -> Unit) { observers -= o }
        /**
         * Calls every registered observer in the order they were added.
         */
        override fun notifyObservers() = observers.forEach { it() }
    }

    /**
     * No access token, an empty user id and no e-mail address, which the dispatcher reports as
     * logged_in no.
     */
    private object NoUser : AuthRepository {
        override suspend fun getAccessToken(): String? = null
        override suspend fun getUserId() = ""
        override suspend fun getUserEmailAddress(): String? = null
    }

    /**
     * Built through the module with an unconfined scope, so coroutines it starts run on the
     * calling thread until they suspend; the cast to the source type lets a test set
     * privacyWallConcrete later.
     */
    private val privacyWall = AnalyticsModule.providePrivacyWallIntegration(
        CoroutineScope(Dispatchers.Unconfined),
        PrivacyWallIntegrationDelegateImpl(),
    ) as PrivacyWallIntegrationSource

    /** The dispatcher as AnalyticsModule builds it, on the app's own trackers. */
    private fun startAnalytics(): AnalyticsDispatcherImpl {
        // An advertisement repository with an empty list, shared by the dispatcher and the
        // tracking handler below.
        val pageViewIds = GetAdvertisementPageViewIdUseCase(AdvertisementRepositoryImpl(context, emptyList()))
        val noUser = GetUserIdBlockingUseCase(NoUser)
        // isReleaseBuild is true, as in a shipped app.
        return AnalyticsDispatcherImpl(
            context = context,
            configProvider = config,
            analyticsRegistry = AnalyticsModule.provideAnalyticsRegistry(),
            privacyWallIntegration = privacyWall,
            getAdvertisementPageViewIdUseCase = pageViewIds,
            isReleaseBuild = true,
            eventFactory = AnalyticsModule.provideMutableEventFactory(AppFeature.Live, context),
            firebaseAnalytics = firebase,
            userProfileHandler = RepositoryModule.provideUserProfileHandler(context, object : UserProfileConfigRepository {
                override val userProfileInitOptionClearCache = false
                override val userProfileInitOptionShipped = true
            }, noUser),
            trackingHandler = RepositoryModule.provideTrackingHandler(
                context,
                object : TrackingConfigRepository {
                    // The tracking handler is configured as disabled; only the Firebase recorder
                    // is checked.
                    override val enabled = false
                    override val initOptionClearCache = false
                    override val initOptionShipped = true
                },
                DebugInteractor(
                    context.packageManager,
                    ApiHostRepo.create(context),
                    object : FirebaseInstanceIdRepository { override suspend fun getFirebaseToken(): String? = null },
                    noUser,
                    GetAccessTokenUseCase(NoUser),
                    AdvertisementIdProvider(CoroutineScope(Dispatchers.Unconfined), context),
                    DpgBrand.Libelle,
                    context.packageName,
                ),
                pageViewIds,
            ),
        )
    }

    @Test
    fun aTeaserClickReachesFirebaseWithTheAppsDefaults() {
        val analytics = startAnalytics()

        FeedTracker(analytics).trackTeaserClickEvent(mapOf("teaser_position" to "3", "list" to "home"))

        // single() also fails if any other event, such as one sent while starting, reached
        // Firebase.
        val (name, bundle) = firebaseEvents.single()
        assertEquals("teaser_click", name)
        assertEquals("3", bundle!!.getString("teaser_position"))
        // brand_name, app_type and logged_in are not in the tracked map; the dispatcher adds them,
        // with app_type coming from AppFeature.Live and logged_in from NoUser.
        assertEquals("edition", bundle.getString("brand_name"))
        assertEquals("Live", bundle.getString("app_type"))
        assertEquals("no", bundle.getString("logged_in"))
    }

    @Test
    fun aScreenViewIsSentOnceUntilAnotherScreenOpens() {
        val screenViews = ScreenViewTracker(startAnalytics())

        // safeTrack returns true when it sends, and false for a repeat of the last screen view,
        // which is not sent.
        assertTrue(screenViews.safeTrack(ScreenViewEvent.Search()))
        assertFalse(screenViews.safeTrack(ScreenViewEvent.Search()))
        // Clearing the last event lets the same screen be sent again.
        screenViews.cleanLastScreenViewEvent()
        assertTrue(screenViews.safeTrack(ScreenViewEvent.Search()))

        // Three calls give two events, because the repeat never reached Firebase.
        assertEquals(listOf("screen_info", "screen_info"), firebaseEvents.map { it.first })
        // The Search screen is reported under the Dutch name zoeken.
        assertEquals("zoeken", firebaseEvents.last().second!!.getString("screen_name"))
    }

    @Test
    fun consentReachesTheTagManagerOnlyOnceTheReaderHasChosen() {
        startAnalytics()
        // Before any choice there is no concrete privacy wall, and both the Firebase property and
        // the tag manager value read false.
        assertEquals("false", firebaseUserProperties["allow_personalized_ads"])
        assertEquals("false", IsMarketingConsentGiven().getValue(emptyMap()))

        // Setting the concrete answer updates both values with no wait, so the assignment itself
        // passes the choice on.
        privacyWall.privacyWallConcrete = Choice(marketing = true)

        assertEquals("true", firebaseUserProperties["allow_personalized_ads"])
        assertEquals("true", IsMarketingConsentGiven().getValue(emptyMap()))
    }

    @Test
    fun anEventBreakingFirebasesLimitsIsDropped() {
        val analytics = startAnalytics()

        // An event name of 41 characters is one past Firebase's limit of 40, and a parameter value
        // of 101 is one past 100; each event is dropped whole.
        analytics.trackEvent(TrackingEventBundle("event" to "x".repeat(41)))
        analytics.trackEvent(TrackingEventBundle("event" to "kort", "waarde" to "y".repeat(101)))

        assertTrue(firebaseEvents.isEmpty())
    }
}

/*
 * Robolectric tests of the user profile SDK against a local MockWebServer. They cover the in-house
 * id fetch and its handoff into ad requests, the absence of any fetch without consent, Cxense
 * queries from a cached init config, and Cxense's restricted mode without consent. The in-house
 * initializer is rebuilt here around an OkHttp client that redirects every request to the local
 * server, so the real profile API code runs end to end. Tests wait with waitUntil for events or
 * SDK state set on other threads, and the server is shut down after each test.
 */
package be.pellatix.advertising.userprofile

import android.app.Application
import android.content.Context
import be.pellatix.advertising.ResumedOwner
import be.pellatix.advertising.banner.Config
import be.pellatix.advertising.banner.base.AdResponseListener
import be.pellatix.advertising.banner.builder.StringAdConfigBuilder
import be.pellatix.advertising.banner.config.InitialisationOption as AdsInitialisationOption
import be.pellatix.advertising.banner.config.Environment as AdsEnvironment
import be.pellatix.advertising.banner.config.Platform as AdsPlatform
import be.pellatix.advertising.cxense.CxenseUserProfileInitializer
import be.pellatix.advertising.inhousedata.InHouseDataConsentManager
import be.pellatix.advertising.inhousedata.InHouseDataEventsManager
import be.pellatix.advertising.inhousedata.InHouseDataIdManager
import be.pellatix.advertising.inhousedata.InHouseDataProfileAPI
import be.pellatix.advertising.inhousedata.InHouseDataUserSegmentsManager
import be.pellatix.advertising.inhousedata.InHouseRotatingIdManager
import be.pellatix.advertising.inhousedata.model.InHouseDataEnvironment
import be.pellatix.advertising.userprofile.base.UserProfileInitializer as BaseUserProfileInitializer
import be.pellatix.advertising.userprofile.base.cache.CacheManager
import be.pellatix.advertising.userprofile.base.http.HttpClient
import be.pellatix.advertising.userprofile.base.model.InitializationResult
import be.pellatix.advertising.userprofile.base.model.UserProfileConfig
import be.pellatix.advertising.userprofile.base.model.UserProfileConsent
import be.pellatix.advertising.userprofile.base.model.UserProfileSdkEvent
import be.pellatix.advertising.userprofile.config.Environment
import be.pellatix.advertising.userprofile.config.InitConfig
import be.pellatix.advertising.userprofile.config.InitConfigCache
import be.pellatix.advertising.userprofile.config.InitConfigHandler
import be.pellatix.advertising.userprofile.config.InitConfigModel
import be.pellatix.advertising.userprofile.config.Platform
import be.pellatix.advertising.waitUntil
import com.appnexus.opensdk.ANUserId
import com.appnexus.opensdk.SDKSettings
import io.piano.android.cxense.CxenseSdk
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config as RobolectricConfig
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@RobolectricConfig(application = Application::class)
class UserProfileTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Started at construction so its host and port exist before httpClient is built; JUnit makes a
     * new instance, and so a new server, per test.
     */
    private val server = MockWebServer().apply { start() }

    /** The in-house profile API's own client, with its requests sent to the server on this machine. */
    private val httpClient = HttpClient(
        OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().scheme("http").host(server.hostName).port(server.port).build()
            // Only scheme, host and port are replaced, so the server records the API's own path
            // and headers.
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()
    )

    /** Joins the in-house data managers as their initializer does, around [httpClient]. */
    private val inHouseData = object : BaseUserProfileInitializer<UserProfileConfig.InHouseData> {
        override fun init(applicationContext: Context, config: UserProfileConfig.InHouseData): InitializationResult {
            val consentManager = InHouseDataConsentManager()
            // Built with the same consent manager that is returned below, so consent set through
            // the SDK reaches this API.
            val api = InHouseDataProfileAPI.Companion.Factory().create(
                InHouseDataEnvironment.from(config.environment), config.apiKey, CacheManager(applicationContext),
                InHouseRotatingIdManager(config), consentManager, httpClient
            )
            // Registered as a listener so consent changes are passed to the API; the tests see a
            // request only after consent is set.
            consentManager.addListener(api)
            return InitializationResult(consentManager, InHouseDataUserSegmentsManager(), InHouseDataEventsManager(), InHouseDataIdManager(api, consentManager))
        }
    }

    @After
    fun stopServer() = server.shutdown()

    @Test
    fun theInHouseIdIsFetchedAndHandedToAdRequests() {
        server.enqueue(MockResponse().setBody("""{"dmoi": "dmoi-123"}"""))
        // Filled by the onEvent callback, which the SDK may call from another thread.
        val events = mutableListOf<UserProfileSdkEvent>()
        val sdk = UserProfileSDK(
            app,
            listOf(UserProfileConfig.InHouseData("acceptance", "api-key", 7)),
            UserProfileInitializer(onEvent = { events += it }, inHouseDataUserProfileInitializer = inHouseData)
        )

        sdk.consentManager.setConsent(UserProfileConsent(true, true, true))
        sdk.idManager.setExternalUserIds(mapOf("account_id" to "42"), app)
        // The first event marks the end of the id fetch; the asserts below depend on it having
        // arrived.
        waitUntil { events.isNotEmpty() }

        // The one request the id fetch made, which the server recorded.
        val request = server.takeRequest()
        assertEquals("/dmoi", request.path)
        assertEquals("api-key", request.getHeader("x-api-key"))
        assertTrue(request.body.readUtf8().contains("\"device_id\""))
        val userIds = sdk.idManager.getUserIds()
        assertEquals("dmoi-123", userIds["dmoi"])
        // rdmoi is generated rather than served, so only its length is checked.
        assertEquals(32, userIds.getValue("rdmoi").length)
        // single() also proves exactly one event was sent.
        assertEquals("dmoi-123", (events.single() as UserProfileSdkEvent.UserIdsUpdated).userIds["dmoi"])
        assertTrue("device_id" in (events.single() as UserProfileSdkEvent.UserIdsUpdated).userIds)

        var initialised = false
        // The ad SDK is initialised before any load; sdkInitialized flips the flag the next line
        // waits on.
        Config(app, AdsPlatform("edition"), AdsEnvironment.PRODUCTION, listOf(AdsInitialisationOption.SHIPPED), sdkInitialized = { initialised = true })
        waitUntil { initialised }
        // The slot takes its publisher id from account_id and sends dmoi under the external
        // source, which is what the two final asserts check.
        val slot = """
            {"provider": "xandr", "slotName": "home", "inventoryCodeAndroid": "home", "sizes": [{"width": 320, "height": 50}],
             "preferredPublisherId": ["account_id"], "externalUserIds": [{"userIdSource": "dpg.example", "preferredUserId": ["dmoi"]}]}
        """.trimIndent()
        val consent = listOf("storeAndOrAccessInfoAllowed", "selectBasicAdsAllowed", "createPersonalizedAdsProfileAllowed", "selectPersonalisedAdsAllowed")
            .associateWith { true }
        // account_id is added to the fetched ids so the builder can find the preferred publisher
        // id.
        val config = StringAdConfigBuilder().build(app, slot, consent, "", emptyMap(), userIds + ("account_id" to "42"))
        Config.adManager.load(app, ResumedOwner(), config, AdResponseListener { }, "home")
        // The ids reach SDKSettings only once the load has run, on another thread.
        waitUntil { SDKSettings.userIds.isNotEmpty() }

        assertEquals(listOf(ANUserId("dpg.example", "dmoi-123")), SDKSettings.userIds)
        assertEquals("42", SDKSettings.publisherUserId)
    }

    @Test
    fun withoutConsentNoIdIsFetched() {
        val sdk = UserProfileSDK(
            app,
            listOf(UserProfileConfig.InHouseData("acceptance", "api-key", 7)),
            UserProfileInitializer(onEvent = null, inHouseDataUserProfileInitializer = inHouseData)
        )

        // Only the first consent flag is given, which must keep the API from fetching.
        sdk.consentManager.setConsent(UserProfileConsent(true, false, false))
        sdk.idManager.setExternalUserIds(mapOf("account_id" to "42"), app)
        // Nothing signals that a request was not made, so a fixed wait gives the SDK time to send
        // one if it would.
        Thread.sleep(300)

        assertEquals(0, server.requestCount)
        // Without a fetch the ids are only the external ones set above.
        assertEquals(mapOf("account_id" to "42"), sdk.idManager.getUserIds())
        assertEquals(emptyMap<String, Set<String>>(), sdk.userSegmentsManager.segments())
    }

    @Test
    fun theInitConfigsPersistedQueriesAreAskedOfCxense() {
        val platform = Platform("queries")
        val cxenseConfig = InitConfig.Cxense("user", "api-key", mapOf("news" to "query-1"), emptyList())
        // The cache is filled before the handler is built, so the handler reads this Cxense
        // config.
        InitConfigCache(app, platform).putInCache(app, InitConfigModel(InitConfig(cxense = cxenseConfig)))
        val sdk = InitConfigHandler(app, platform, Environment.ACCEPTANCE, initialisationOptions = emptyList()).userProfileSDK
        sdk.consentManager.setConsent(UserProfileConsent(true, true, true))
        // Cleared so that only log lines from the segments call below are searched.
        ShadowLog.clear()

        (sdk.userSegmentsManager as UserSegmentsManager).userSegmentsManagers.single().segments()
        // This failure line shows the segments call was made to Cxense with the configured query.
        assertTrue(ShadowLog.getLogsForTag("DPGUserProfileSDK").any { it.msg.startsWith("Failed to retrieve siteGroupIds") })
    }

    @Test
    fun withoutConsentCxenseIsFullyRestricted() {
        // Built directly, without the SDK wrapper, so its own consent and id managers are tested.
        val cxense = CxenseUserProfileInitializer().init(app, UserProfileConfig.Cxense("user", "api-key", null, null))

        cxense.consentManager.setConsent(UserProfileConsent(true, false, false))

        // Read from the global Cxense instance, which the consent manager configures.
        val settings = CxenseSdk.getInstance().configuration.consentSettings
        assertTrue(settings.consentRequired)
        assertFalse(settings.pvAllowed || settings.segmentAllowed || settings.adAllowed || settings.recsAllowed)
        // In restricted mode no user ids are exposed.
        assertEquals(emptyMap<String, String>(), cxense.idManager.getUserIds())
    }
}

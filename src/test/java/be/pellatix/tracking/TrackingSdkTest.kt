/*
 * Runs the tracking SDK end to end against one MockWebServer that both serves the init config and
 * acts as the event collector, then decodes what reached the collector to check event fields,
 * contexts and consent. startHandler builds an InitConfigHandler that fetches the config over HTTP
 * and is told the consent. sdk instead builds a TrackingSDK straight from the same config JSON,
 * with no fetch. initConfig points collectorUrl back at the server, so collect reads events from
 * the same request queue and skips anything that is not a collector post. Handler results are
 * awaited by idling Robolectric's main looper.
 */
package be.pellatix.tracking

import android.app.Application
import android.os.Looper
import android.util.Base64
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import be.pellatix.tracking.base.http.HttpClient
import be.pellatix.tracking.base.model.TrackingConsent
import be.pellatix.tracking.base.model.TrackingEvent
import be.pellatix.tracking.base.model.TrackingResponse
import be.pellatix.tracking.config.Environment
import be.pellatix.tracking.config.InitConfigCache
import be.pellatix.tracking.config.InitConfigConnectionManager
import be.pellatix.tracking.config.InitConfigHandler
import be.pellatix.tracking.config.InitConfigModel
import be.pellatix.tracking.config.Platform
import be.pellatix.tracking.config.TrackingConfig
import be.pellatix.tracking.consent.ConsentManager
import be.pellatix.tracking.util.AppSetIdProvider
import java.util.concurrent.TimeUnit
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TrackingSdkTest {

    private val context = RuntimeEnvironment.getApplication()
    private val json = Json { ignoreUnknownKeys = true }
    /**
     * Read by the dispatcher on every request, so changing it mid-test affects only later init
     * fetches; 500 makes the fetch fail.
     */
    private var initConfigStatus = 200
    private val server: MockWebServer = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                // Init fetches get the config; every other request, collector posts included, gets
                // an empty 200 and is only inspected through takeRequest.
                request.path!!.endsWith("/trackingsdk/init") ->
                    MockResponse().setResponseCode(initConfigStatus).setBody(initConfig())
                else -> MockResponse()
            }
        }
        start()
    }

    /**
     * Full consent except device location, marketing and non-personalised ads; the eleven
     * positional flags are all true, and tests copy this value to flip a single field.
     */
    private val allowed = TrackingConsent(
        true, true, true, true, true, true, true, true, true, true, true,
        analytics = true, deviceLocation = false, functional = true, marketing = false,
        nonPersonalisedAds = false, personalisation = true, targetedAdvertising = true
    )

    @After
    fun stop() {
        server.shutdown()
    }

    @Test
    fun initialisesFromTheFetchedConfigAndSendsTagManagerEventsWithTheirContexts() {
        val events = mutableListOf<TrackingResponse>()
        val handler = startHandler(events, pageId = { "pv-1" })
        handler.setConsent(allowed)
        // The transmitters below are only used once the handler has reported SdkIsInitialised.
        awaitMain { events.any { it is TrackingResponse.Info.SdkIsInitialised } }

        // The serialised context carries its schema and fields and is passed as a string value,
        // like the other event fields.
        val articleContext = SerialisedContextEventsTransmitter()
            .getValue(mapOf("schema" to "iglu:test/article/jsonschema/1-0-0", "articleId" to "42"))
        TrackingEventsTransmitter().apply {
            // screen_name arrives quoted and is expected unquoted as the screen view's name, and
            // url_name is expected as its type; the literal undefined for section is passed with
            // no assertion on it.
            execute(mapOf("method" to "page_view", "screen_name" to "\"Home\"", "url_name" to "https://edition.test/home",
                "articleContext" to articleContext, "section" to "undefined"))
            execute(mapOf("method" to "event", "setCategory" to "article", "setAction" to "share",
                "setValue" to "2", "gigyaId" to "reader-7"))
        }

        // The page view becomes a self-describing screen view, while the event method becomes a
        // structured event whose value 2 is expected as the text 2.0.
        val (pageView, structured) = collect(2)
        val screenView = pageView.selfDescribing()
        assertEquals(SCREEN_VIEW, screenView.getString("schema"))
        assertEquals("Home", screenView.getJSONObject("data").getString("name"))
        assertEquals("https://edition.test/home", screenView.getJSONObject("data").getString("type"))
        assertEquals("pv-1", pageView.entity("iglu:test/page_view_id/jsonschema/1-0-0").getString("id"))
        assertEquals("42", pageView.entity("iglu:test/article/jsonschema/1-0-0").getString("articleId"))
        // Each event carries a consent entity built from the consent set above.
        assertEquals(true, pageView.entity(CONSENT).getBoolean("advertising1"))

        assertEquals("se", structured.getString("e"))
        assertEquals("article", structured.getString("se_ca"))
        assertEquals("share", structured.getString("se_ac"))
        assertEquals("2.0", structured.getString("se_va"))
        // The gigyaId value is expected in the user context, and aid is the appId from initConfig.
        assertEquals("reader-7", structured.entity("iglu:test/user/jsonschema/1-0-0").getString("gigyaId"))
        assertEquals("app-under-test", structured.getString("aid"))
        assertTrue(events.contains(TrackingResponse.Info.PageViewTracked))
        assertTrue(events.contains(TrackingResponse.Info.StructuredEventTracked))
    }

    @Test
    fun eachPageViewCarriesThePageViewIdOfItsPage() {
        var page = "page-a"
        // The provider is read when each page view is tracked, so changing page between calls
        // changes the id of later events only.
        val sdk = sdk(ConsentManager(null).apply { setConsent(allowed) }, pageId = { page })

        sdk.track(TrackingEvent.PageView(mapOf("screen_name" to "A")))
        page = "page-b"
        sdk.track(TrackingEvent.PageView(mapOf("screen_name" to "B")))
        sdk.track(TrackingEvent.PageView(mapOf("screen_name" to "B")))

        val ids = collect(3).map { it.entity("iglu:test/page_view_id/jsonschema/1-0-0").getString("id") }
        assertEquals(listOf("page-a", "page-b", "page-b"), ids)
    }

    @Test
    fun eventsWaitForConsentAndCarryTheCurrentOne() {
        val consent = ConsentManager(null)
        val sdk = sdk(consent)

        sdk.track(TrackingEvent.Structured(mapOf("setAction" to "before any consent")))
        // Events tracked before any consent, or while basic ads are refused, are expected never to
        // be sent; only the third reaches the collector, carrying the consent that was current
        // when it was tracked.
        consent.setConsent(allowed.copy(selectBasicAdsAllowed = false))
        sdk.track(TrackingEvent.Structured(mapOf("setAction" to "refused")))
        consent.setConsent(allowed.copy(marketing = true))
        sdk.track(TrackingEvent.Structured(mapOf("setAction" to "allowed")))

        val sent = collect(1)
        assertEquals("allowed", sent.single().getString("se_ac"))
        assertEquals(true, sent.single().entity(CONSENT).getBoolean("marketing"))
        // A 300 ms quiet period afterwards shows that the two earlier events were not held back
        // and sent later.
        assertEquals(null, server.takeRequest(300, TimeUnit.MILLISECONDS))
    }

    @Test
    fun aFailedFetchFallsBackToTheCachedConfigAndTheShippedOne() {
        // The cache can read the shipped config before anything has been fetched; its namespace is
        // compared as a literal.
        val cache = InitConfigCache(context, Platform("edition"), null, json)
        assertEquals("dpg", cache.readShippedConfig()?.snowplow?.namespace)

        // A first handler, with a working server, fills the cache; the wait makes sure it is
        // written before the server starts failing.
        startHandler(mutableListOf()).setConsent(allowed)
        awaitMain { cache.readFromCache() != null }

        initConfigStatus = 500
        val events = mutableListOf<TrackingResponse>()
        // With the init fetch now answering 500, this handler must still initialise and send
        // events to the collector using the cached config.
        startHandler(events).setConsent(allowed)
        awaitMain { events.any { it is TrackingResponse.Info.SdkIsInitialised } }
        TrackingEventsTransmitter().execute(mapOf("method" to "event", "setAction" to "from cache"))

        assertEquals("from cache", collect(1).single().getString("se_ac"))
    }

    @Test
    fun unreadableContextsAndDeepLinksWithoutUrlBecomeTrackingErrors() {
        val sdk = sdk(ConsentManager(null).apply { setConsent(allowed) })
        // A context map with no schema is expected to be replaced by a tracking error context.
        assertEquals(ERROR, JSONObject(sdk.buildContext(mapOf("articleId" to "42"))!!).getString("schema"))

        // brokenContext holds text that is not JSON; the event is still sent, with an error entity
        // whose errorType is Context.
        sdk.track(TrackingEvent.Structured(mapOf("method" to "event", "brokenContext" to "{not json")))
        // A deep link with a referrer but no url is sent as a tracking error event in place of the
        // deep link.
        sdk.track(TrackingEvent.DeepLink(mapOf("method" to "deep_link", "referrer_url" to "https://ref.test")))

        val (structured, deepLink) = collect(2)
        assertEquals("Context", structured.entity(ERROR).getString("errorType"))
        assertEquals(ERROR, deepLink.selfDescribing().getString("schema"))
        assertEquals("DeepLink", deepLink.selfDescribing().getJSONObject("data").getString("errorType"))
    }

    /**
     * The app's process, started. A field: a lifecycle holds its owner only weakly and adds no observer once the owner
     * is collected, which a local owner could be before the handler's observer is added (CI's time-out).
     */
    private val started = object : LifecycleOwner {
        override val lifecycle = LifecycleRegistry(this).apply { currentState = Lifecycle.State.STARTED }
    }

    private fun startHandler(events: MutableList<TrackingResponse>, pageId: () -> String = { "pv" }): InitConfigHandler {
        // The init config host is fixed per environment; the client sends it to the mock server.
        val toServer = OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url.newBuilder().scheme("http").host(server.hostName).port(server.port).build()
            chain.proceed(chain.request().newBuilder().url(url).build())
        }.build()
        return InitConfigHandler(
            context = context,
            platform = Platform("edition"),
            environment = Environment.ACCEPTANCE,
            apiKey = "key",
            responseListener = object : TrackingResponseListener {
                override fun onEvent(event: TrackingResponse) {
                    events += event
                }
            },
            initialisationOptions = emptyList(),
            pageViewIdProvider = object : PageViewIdProvider {
                override val pageViewId get() = pageId()
            },
            initConfigConnectionManager = InitConfigConnectionManager(httpClient = HttpClient(toServer), json = json),
            processLifecycle = started.lifecycle
        )
    }

    private fun sdk(consent: ConsentManager, pageId: () -> String = { "pv" }): TrackingSDK {
        // Decodes the same JSON the server serves, so events from both paths share the collector
        // URL and the schemas.
        val config = json.decodeFromString<InitConfigModel>(initConfig()).initConfig
        return TrackingSDK.create(
            context, listOf(TrackingConfig.Snowplow(config.snowplow!!)),
            object : PageViewIdProvider {
                override val pageViewId get() = pageId()
            },
            null, AppSetIdProvider(context), consent
        )
    }

    /**
     * Polls every 10 ms for up to 10 s, idling the paused main looper each round so that work
     * posted to it runs; the assertion fails the test on time-out.
     */
    private fun awaitMain(condition: () -> Boolean) {
        val until = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < until)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The next [count] events that reach the collector, in the order they were tracked. */
    private fun collect(count: Int): List<JSONObject> {
        val events = mutableListOf<JSONObject>()
        while (events.size < count) {
            // Waits up to 10 s for each request; if none comes, the test fails.
            val request = server.takeRequest(10, TimeUnit.SECONDS) ?: throw AssertionError("nothing reached the collector")
            // Init fetches and any other non-collector requests share the queue and are skipped.
            if (!request.path!!.endsWith("/tp2")) continue
            val data = JSONObject(request.body.readUtf8()).getJSONArray("data")
            // One post may batch several events, so all of them are added; the list can therefore
            // hold more than count.
            for (i in 0 until data.length()) events += data.getJSONObject(i)
        }
        return events
    }

    /**
     * Event and context payloads are URL-safe Base64 strings of JSON.
     */
    private fun JSONObject.decoded(key: String) =
        JSONObject(String(Base64.decode(getString(key), Base64.URL_SAFE)))

    /**
     * Unwraps the self-describing event to its inner object, which holds the schema and data.
     */
    private fun JSONObject.selfDescribing() = decoded("ue_px").getJSONObject("data")

    /**
     * Returns the data of the first context entity with the given schema; first throws
     * NoSuchElementException if none matches.
     */
    private fun JSONObject.entity(schema: String): JSONObject {
        val entities = decoded("cx").getJSONArray("data")
        return (0 until entities.length()).map { entities.getJSONObject(it) }
            .first { it.getString("schema") == schema }.getJSONObject("data")
    }

    /**
     * Built on each call, so collectorUrl follows this server's port; the trailing slash is
     * trimmed from the server's root URL.
     */
    private fun initConfig(): String = """
        {"initConfig": {"snowplow": {
          "collectorUrl": "${server.url("/").toString().trimEnd('/')}",
          "namespace": "test", "appId": "app-under-test",
          "schema": {"jsonConsent": "$CONSENT", "screenViewId": "iglu:test/page_view_id/jsonschema/1-0-0",
                     "userContext": "iglu:test/user/jsonschema/1-0-0", "trackingError": "$ERROR"},
          "defaultValues": {"pageTitle": "N/A", "pageUrl": "https://edition.test", "eventCategory": "app",
                            "eventAction": "auto"}
        }}}
    """

    private companion object {
        /**
         * Expected schema of page views, unlike the test schemas named in initConfig.
         */
        const val SCREEN_VIEW = "iglu:com.snowplowanalytics.mobile/screen_view/jsonschema/1-0-0"
        const val CONSENT = "iglu:test/consent/jsonschema/1-0-0"
        const val ERROR = "iglu:test/tracking_error/jsonschema/1-0-0"
    }
}

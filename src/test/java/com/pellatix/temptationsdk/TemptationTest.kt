/*
 * Exercises the Temptation SDK against a MockWebServer. It covers zone and template listing,
 * template fetch, resolve and its tracking id, error types, and the rendering of native and HTML
 * pay walls with their actions and analytics. Every call answers through a delegate; the small Ids
 * and Resolved recorders capture the answer, and awaitResult idles the main looper until one of
 * their fields is set. Responses are enqueued in the order the calls are made, and each result is
 * awaited before the next call, so responses and requests stay paired.
 */
package com.pellatix.temptationsdk

import android.app.Application
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.pellatix.temptationsdk.base.ConfigException
import com.pellatix.temptationsdk.data.model.Action
import com.pellatix.temptationsdk.data.model.ActionType
import com.pellatix.temptationsdk.data.model.HtmlPayWall
import com.pellatix.temptationsdk.data.model.IdsResponse
import com.pellatix.temptationsdk.data.model.NativePayWall
import com.pellatix.temptationsdk.data.model.ResolveRequest
import com.pellatix.temptationsdk.data.model.ResolveResponse
import com.pellatix.temptationsdk.data.model.SdkErrorType
import com.pellatix.temptationsdk.data.model.TemptationInitBundle
import com.pellatix.temptationsdk.domain.ActionDelegate
import com.pellatix.temptationsdk.domain.AnalyticsDelegate
import com.pellatix.temptationsdk.domain.GetIdsDelegate
import com.pellatix.temptationsdk.domain.ResolveDelegate
import com.pellatix.temptationsdk.viewEngine.html.PaywallWebView
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TemptationTest {

    private val app = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private lateinit var temptation: Temptation

    @Before
    fun setUp() {
        server.start()
        // Temptation keeps one shared instance; clearing it first lets each test build one against
        // its own server's URL.
        Temptation.cleanInstance()
        temptation = Temptation.getInstance(TemptationInitBundle(app, server.url("/").toString()))
    }

    @After
    fun tearDown() = server.shutdown()

    /** Runs the main looper until the SDK has answered through a delegate. */
    private fun <T> awaitResult(get: () -> T?): T {
        // Up to 500 rounds of idling plus 10 ms sleeps, about five seconds; returns the first
        // non-null value.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no answer from the SDK")
    }

    private fun json(body: String, code: Int = 200) = MockResponse().setResponseCode(code).setBody(body)

    /**
     * Keeps only the last success or error type; the error message is dropped.
     */
    private class Ids : GetIdsDelegate {
        var ids: IdsResponse? = null
        var error: SdkErrorType? = null
        override fun success(idsResponse: IdsResponse) { ids = idsResponse }
        override fun error(sdkErrorType: SdkErrorType, errorMessage: String) { error = sdkErrorType }
    }

    private class Resolved : ResolveDelegate {
        var response: ResolveResponse? = null
        var error: SdkErrorType? = null
        override fun success(resolveResponse: ResolveResponse) { response = resolveResponse }
        override fun error(sdkErrorType: SdkErrorType, error: Exception) { this.error = sdkErrorType }
    }

    /**
     * Builds a resolve response body: reduced content, a tracking id and the given template
     * objects joined into a JSON array.
     */
    private fun templates(vararg templates: String, trackingId: String = "t-1") =
        """{"reduced":true,"tracking":{"id":"$trackingId"},"auth":"anonymous","templates":[${templates.joinToString(",")}]}"""

    /**
     * The HTML is stored as a string field, so JSONObject escapes it inside the template.
     */
    private fun htmlTemplate(html: String) =
        JSONObject(mapOf("id" to "h1", "position" to "ARTICLE_BOTTOM", "html" to html, "scrollable" to false)).toString()

    /**
     * The native layout is itself JSON text, nested as a string value rather than as an object.
     */
    private fun nativeTemplate(json: String) =
        JSONObject(mapOf("id" to "n1", "position" to "POPUP", "json" to json, "scrollable" to true)).toString()

    @Test
    fun aConfigurationWithoutServerIsRefusedAndAGoodOneFetchesTheZones() {
        // An empty server URL must throw ConfigException.
        assertThrows(ConfigException::class.java) { temptation.initConfig(TemptationInitBundle(app, "")) }

        // initConfig returns the instance to use, so it replaces the field.
        temptation = temptation.initConfig(TemptationInitBundle(app, server.url("/").toString()))
        server.enqueue(json("""{"ids":["article","podcast"]}"""))
        val delegate = Ids()
        temptation.getAllZoneIds(delegate, "key-1")

        // The zone ids arrive through the delegate; the request must use the /zones path and send
        // the key as X-API-Key.
        assertArrayEquals(arrayOf("article", "podcast"), awaitResult { delegate.ids }.ids)
        val request = server.takeRequest()
        assertEquals("/zones", request.requestUrl!!.encodedPath)
        assertEquals("key-1", request.getHeader("X-API-Key"))
    }

    @Test
    fun zoneTemplatesAreListedAndATemplateIsFetchedById() {
        server.enqueue(json("""{"ids":["h1"]}"""))
        val ids = Ids()
        temptation.getZoneTemplateIds(ids, "article", "key")
        assertArrayEquals(arrayOf("h1"), awaitResult { ids.ids }.ids)
        assertEquals("/zones/article/templates", server.takeRequest().requestUrl!!.encodedPath)

        server.enqueue(json(templates(htmlTemplate("<p>Subscribe</p>"))))
        val resolved = Resolved()
        // Fetching one template by id is expected to give a single HtmlPayWall with reduced
        // content; the request must ask for html templates and send appVersion.
        temptation.getTemplateById(resolved, "article", "key", "h1")

        val response = awaitResult { resolved.response }
        assertTrue(response.reducedContent)
        assertTrue(response.payWalls.single() is HtmlPayWall)
        val url = server.takeRequest().requestUrl!!
        assertEquals("/zones/article/templates/h1", url.encodedPath)
        assertEquals("html", url.queryParameter("preferredTemplateType"))
        assertEquals("6.13.0", url.queryParameter("appVersion"))
    }

    @Test
    fun resolveSendsTheRequestAndReturnsTheTrackingIdOnTheNextCall() {
        server.enqueue(json(templates(trackingId = "first")))
        server.enqueue(json(templates(trackingId = "second")))
        // userId is given but not checked; contentId, paid and each freeParams entry are expected
        // as query parameters.
        val request = ResolveRequest("article", "key", userId = "u-7", contentId = "c-1", paid = true,
            freeParams = mapOf("pageType" to "article"))

        val first = Resolved().also { temptation.resolve(request, it) }
        assertEquals("first", awaitResult { first.response }.trackingId.id)
        // The same request is resolved again; the tracking id from the first response is expected
        // as the trackingId query of this second call, and the first call sends none.
        val second = Resolved().also { temptation.resolve(request, it) }
        awaitResult { second.response }

        val firstUrl = server.takeRequest().requestUrl!!
        assertEquals("/zones/article/resolve", firstUrl.encodedPath)
        assertEquals("c-1", firstUrl.queryParameter("contentId"))
        assertEquals("true", firstUrl.queryParameter("paid"))
        assertEquals("article", firstUrl.queryParameter("pageType"))
        assertEquals(null, firstUrl.queryParameter("trackingId"))
        assertEquals("first", server.takeRequest().requestUrl!!.queryParameter("trackingId"))
    }

    @Test
    fun serverAndParseFailuresReachTheDelegateWithTheirType() {
        // The three calls below consume these in order: a 404 with a message body, truncated JSON
        // with status 200, and a 500 with plain text.
        server.enqueue(json("""{"message":"no zone"}""", 404))
        server.enqueue(json("""{"unexpected": """))
        server.enqueue(json("oops", 500))

        val missing = Resolved().also { temptation.resolve(ResolveRequest("nope", "key", null, null), it) }
        // Expected mapping: the 404 gives SERVICE_ERROR, the unparseable body gives
        // PARSE_RESPONSE_ERROR, and the 500 on the zone list gives LIBRARY_ERROR.
        assertEquals(SdkErrorType.SERVICE_ERROR, awaitResult { missing.error })
        val garbled = Resolved().also { temptation.resolve(ResolveRequest("z", "key", null, null), it) }
        assertEquals(SdkErrorType.PARSE_RESPONSE_ERROR, awaitResult { garbled.error })
        val broken = Ids().also { temptation.getAllZoneIds(it, "key") }
        assertEquals(SdkErrorType.LIBRARY_ERROR, awaitResult { broken.error })
    }

    @Test
    fun aNativeTemplateIsRenderedWithItsStylesAndItsButtonReachesTheCaller() {
        // Views name style classes through class; the title's color, the button's login action and
        // its click event are checked below, together with the template's impression event.
        val template = """{
            "styleClasses": {
                "title": {"textColor": "#FF0000", "textSize": 20},
                "cta": {"backgroundColor": "#00AA00", "textColor": "#FFFFFF", "cornerRadius": 4}
            },
            "rootView": {"kind": "verticalContainer", "views": [
                {"kind": "text", "class": "title", "content": {"text": "Keep reading"}},
                {"kind": "button", "class": "cta", "content": {"text": "Log in"},
                 "action": {"type": "login", "event": {"event": "click"}}}
            ]},
            "events": [{"event": "impression"}]
        }"""
        server.enqueue(json(templates(nativeTemplate(template))))
        val resolved = Resolved().also { temptation.resolve(ResolveRequest("article", "key", null, null), it) }
        // A native template is expected back as the single NativePayWall.
        val payWall = awaitResult { resolved.response }.payWalls.single() as NativePayWall
        val actions = mutableListOf<Action>()
        val events = mutableListOf<Map<String, Any>>()
        // The delegates are set only after resolving, yet the impression is still expected to
        // reach the analytics delegate ahead of the click.
        payWall.view.actionDelegate = object : ActionDelegate {
            override fun onActionEvent(action: Action) { actions += action }
        }
        payWall.view.analyticsDelegate = object : AnalyticsDelegate {
            override fun onAnalyticsEvent(analyticsEvent: Array<Map<String, Any>>) { events += analyticsEvent }
        }

        val views = allViews(payWall.view)
        val title = views.filterIsInstance<TextView>().single { it.text == "Keep reading" }
        // #FF0000 equals Color.RED, which shows that the title's class style was applied.
        assertEquals(Color.RED, title.currentTextColor)
        val button = views.filterIsInstance<Button>().single()
        assertEquals("Log in", button.text.toString())
        // performClick fires the button's action and its event; each is expected to reach its
        // delegate exactly once.
        button.performClick()

        assertEquals(ActionType.login, actions.single().type)
        assertEquals(listOf("impression", "click"), events.map { it["event"] })
    }

    @Test
    fun anHtmlTemplateIsLoadedAndItsScriptMessagesReachTheCaller() {
        server.enqueue(json(templates(htmlTemplate("<button>Subscribe</button>"))))
        val resolved = Resolved().also { temptation.resolve(ResolveRequest("article", "key", null, null), it) }
        val payWall = awaitResult { resolved.response }.payWalls.single() as HtmlPayWall
        val actions = mutableListOf<Action>()
        payWall.view.actionDelegate = object : ActionDelegate {
            override fun onActionEvent(action: Action) { actions += action }
        }
        val webView = allViews(payWall.view).filterIsInstance<PaywallWebView>().single()
        // The template HTML only has to appear inside the data last loaded into the web view, not
        // to be the whole page.
        assertTrue(shadowOf(webView).lastLoadDataWithBaseURL.data.contains("<button>Subscribe</button>"))

        // The bridge is the object that page script calls; its postMessage is looked up by name
        // and invoked with a handler name and a JSON action, as script would.
        val bridge = shadowOf(webView).getJavascriptInterface("temptationJSAndroidBridge")
        bridge.javaClass.getMethod("postMessage", String::class.java, String::class.java)
            .invoke(bridge, "temptationActionHandler", """{"type":"startSubscription","url":"https://shop.example/"}""")

        assertEquals(ActionType.startSubscription, actions.single().type)
        // The type and url from the message are expected on the Action handed to the delegate.
        assertEquals("https://shop.example/", actions.single().url)
    }

    /**
     * Depth-first, each parent before its children, so the returned list starts with the root
     * itself.
     */
    private fun allViews(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { allViews(group.getChildAt(it)) } } ?: emptyList())
}

/*
 * Drives the app's React Native packages the way JavaScript would, with no JavaScript running:
 * each test builds a package's view manager or native module against the context from `js`, then
 * checks what comes back. Views are made through `create`, which turns property pairs into the
 * props map React Native would pass and attaches the view to a live activity. Events the views
 * send back are read from `js.events`, which keeps their order. Module calls that answer through a
 * Promise go through `answer`, which records how the promise was settled.
 */
package nl.pellatix.edition

import android.app.Application
import android.view.View

import androidx.activity.ComponentActivity

import be.pellatix.advertising.banner.AdPackage
import be.pellatix.advertising.banner.Config as AdsConfig
import be.pellatix.advertising.banner.base.view.AdContainer
import be.pellatix.advertising.banner.config.Environment
import be.pellatix.advertising.banner.config.InitialisationOption
import be.pellatix.advertising.banner.config.Platform
import be.pellatix.advertising.banner.xandr.view.XandrAd
import be.pellatix.advertising.rnuserprofile.RNUserProfile
import be.pellatix.advertising.rnuserprofile.RNUserProfilePackage
import be.pellatix.advertising.userprofile.config.InitConfigHandler
import be.pellatix.advertising.userprofile.config.Environment as ProfileEnvironment
import be.pellatix.advertising.userprofile.config.InitialisationOption as ProfileInitialisationOption
import be.pellatix.advertising.userprofile.config.Platform as ProfilePlatform

import com.appnexus.opensdk.BannerAdView
import com.facebook.react.bridge.JavaOnlyMap
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.touch.JSResponderHandler
import com.facebook.react.uimanager.ReactStylesDiffMap
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.ViewManager

import nl.garnolin.mcdpg.amalia.AmaliaTestSdk
import nl.garnolin.mcdpg.amalia.media.json
import nl.garnolin.mcdpg.amalia.media.silentWav
import nl.garnolin.mcdpg.amalia.media.waitUntil
import nl.garnolin.mcdpg.amalia.player.legacy.mediasource.ext.getResolvedContentId
import nl.garnolin.mcdpg.amalia.player.legacy.state.listener.DefaultStateListener
import nl.garnolin.mcdpg.amalia.player.legacy.state.model.ContentState
import nl.garnolin.mcdpg.amalia.rn.bridge.MCDPGAmaliaEngineModule
import nl.garnolin.mcdpg.amalia.rn.bridge.MCDPGAmaliaEnginePackage
import nl.garnolin.mcdpg.amalia.video.ui.view.combined.ControlledVideoView
import nl.garnolin.mcdpg.video.ui.rn.bridge.MCDPGAmaliaVideoUIPackage

import java.lang.reflect.Proxy

import okhttp3.mockwebserver.MockResponse
import okio.Buffer

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The native side of the app's React Native screens as JavaScript meets it: a package's view manager
 * creates its view with the props JavaScript gives it and the view answers with events; a module
 * answers JavaScript's calls with the maps React Native hands over.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = Application::class,
    shadows = [ShadowArguments::class, ShadowReactBridge::class],
    instrumentedPackages = [
        "com.facebook.react.bridge.Arguments", "com.facebook.react.bridge.ReactBridge", "com.facebook.react.bridge.NativeMap",
        "com.facebook.react.bridge.ReadableNativeMap", "com.facebook.react.bridge.WritableNativeMap",
    ],
)
/**
 * Each test gets a fresh instance, so the activity, the themed context and the event list in `js`
 * start empty for every test.
 */
class ReactNativeBridgeTest {

    private val app = RuntimeEnvironment.getApplication()
    private val js = ReactJs(app)
    /**
     * setup() takes the activity through create, start and resume, so the views attached to it by
     * `create` are in a resumed window.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    /**
     * Every view made by `create` gets this one themed context, which wraps the activity.
     */
    private val themed: ThemedReactContext = js.themed(activity)

    /**
     * The pairs become the alternating key/value array that JavaOnlyMap.of expects: ("a" to 1, "b"
     * to 2) becomes ["a", 1, "b", 2]. The view is created with no initial state and a new
     * JSResponderHandler, then set as the activity's content so it is attached to a window before
     * the test reads it.
     */
    private fun ViewManager<*, *>.create(tag: Int, vararg props: Pair<String, Any?>): View =
        createView(tag, themed, ReactStylesDiffMap(JavaOnlyMap.of(*props.flatMap { it.toList() }.toTypedArray())), null, JSResponderHandler())
            .also { activity.setContentView(it) }

    @Test
    fun `the ad view loads the slot its properties name and tells JavaScript that it found no ad`() {
        var initialised = false
        // The ad SDK is configured first and reports through the sdkInitialized callback; the view
        // manager is only created after the flag flips, so the slot loads with the SDK ready.
        AdsConfig(activity, Platform("edition"), Environment.PRODUCTION, listOf(InitialisationOption.SHIPPED), sdkInitialized = { initialised = true })
        waitUntil { initialised }
        // single() also checks that the ad package offers exactly one view manager.
        val manager = AdPackage().createViewManagers(js.context).single()

        val slot = JsObject(
            "provider" to "xandr", "slotName" to "home", "inventoryCodeAndroid" to "home_top",
            "sizes" to listOf(JsObject("width" to 320, "height" to 50)),
        )
        val consents = JsObject("storeAndOrAccessInfoAllowed" to true, "selectBasicAdsAllowed" to true)
        // The cast to ViewGroup is needed because the ad's content is read from its first child
        // below.
        val ad = manager.create(7, "properties" to JsObject("config" to slot, "consents" to consents, "consentString" to "")) as android.view.ViewGroup

        val container = ad.getChildAt(0) as AdContainer
        // The banner's inventory code must be the slot's inventoryCodeAndroid ("home_top"), not
        // its slotName ("home"): ad view, then AdContainer, then XandrAd, then BannerAdView.
        assertEquals("home_top", ((container.ad as XandrAd).getChildAt(0) as BannerAdView).inventoryCode)
        waitUntil { js.events.any { it.name == "onFailure" } }
        // The Xandr SDK here finds no ad: JavaScript hears the load start, then the no fill.
        assertEquals(listOf(7 to "onEvent", 7 to "onFailure"), js.events.map { it.viewTag to it.name })
        // The last event is the onFailure checked above; its data map must be present, or the `!!`
        // throws.
        assertEquals(3, js.events.last().data!!.getInt("code"))

        // Properties without the consents are refused at once.
        manager.create(8, "properties" to JsObject("config" to slot, "consentString" to ""))
        // There is no wait here, so the refusal has to be reported while the view is being
        // created, before `create` returns.
        assertEquals(8 to "onFailure", js.events.last().let { it.viewTag to it.name })
    }

    @Test
    fun `the video view plays the source its props name, obeys JavaScript's commands and the engine stops it`() {
        // Installs the media SDK for the test before any player is built, so the responses
        // registered below are the ones the player fetches.
        AmaliaTestSdk.install(app)
        // The stream is a 30 s silent WAV, so playback needs no video decoder.
        AmaliaTestSdk.responses["/media/vid-1.wav"] = {
            MockResponse().setHeader("Content-Type", "audio/wav").setBody(Buffer().write(silentWav(seconds = 30)))
        }
        AmaliaTestSdk.responses["/v1/embed/video/vid-1"] = json(
            """{"id":"vid-1","title":"Video","streams":[{"type":"progressive","quality":"720p","url":"${AmaliaTestSdk.backend.url("/media/vid-1.wav")}"}]}"""
        )
        // The package offers more than one view manager, so the video one is picked by its name.
        // The unchecked cast lets receiveCommand take the ControlledVideoView.
        val manager = MCDPGAmaliaVideoUIPackage().createViewManagers(js.context).single { it.name == "RNMCDPGVideo" }
            as ViewManager<ControlledVideoView, *>

        // The source names the production by its id ("vid-1"); the view resolves it through the
        // embed response registered above.
        val video = manager.create(9, "mediaSource" to JsObject("type" to "mc", "mcId" to "vid-1")) as ControlledVideoView
        // playerManager exists only once the view has set up its player, so the wait also covers
        // that.
        waitUntil { video.playerManager?.src?.getResolvedContentId() == "vid-1" }
        val player = video.playerManager!!
        // The stream may play out within one of the test's rounds: the start is seen as it is reported.
        var started = false
        player.addStateListener(object : DefaultStateListener {
            override fun onStateChanged(state: ContentState) {
                // A latch: once one state reports playing, later states (the end of the stream,
                // for instance) cannot reset it.
                started = started || state.isPlaying
            }
        })

        // The command is sent by its string name with no arguments, as JavaScript's dispatch would
        // send it.
        manager.receiveCommand(video, "play", null)
        waitUntil { started }
        // The view passes player state changes to JavaScript as onStateChanged events under its
        // tag, 9.
        assertTrue(js.events.any { it.viewTag == 9 && it.name == "onStateChanged" })

        // JavaScript leaving the screen stops every video through the engine module.
        val engine = MCDPGAmaliaEnginePackage().createNativeModules(js.context).single() as MCDPGAmaliaEngineModule
        // The engine module is separate from the view manager; stopping reaches the player the
        // view created.
        engine.stopAllVideos()
        // Stopped means the player has let go of its source and is back to Idle, not just paused.
        waitUntil { player.src == null && player.contentState is ContentState.Idle }
    }

    @Test
    fun `the user profile module answers JavaScript with the reader's ids and segments`() {
        // The profile SDK is configured before its package creates the module.
        InitConfigHandler(app, ProfilePlatform("edition"), ProfileEnvironment.ACCEPTANCE, initialisationOptions = listOf(ProfileInitialisationOption.SHIPPED))
        val profile = RNUserProfilePackage().createNativeModules(js.context).single() as RNUserProfile

        // The answers to the two set-up calls are not checked; they only run before the reads
        // below.
        answer { profile.setConsent(JsObject("storeAndOrAccessInfoAllowed" to true, "createPersonalizedAdsProfileAllowed" to true), it) }
        answer { profile.setExternalUserIds(JsObject("account_id" to "42"), it) }

        // The account id set above comes back under the same key, in the map the promise was
        // resolved with.
        assertEquals("42", (answer(profile::getUserIds) as ReadableMap).getString("account_id"))
        // No segments are known in this set-up, so the resolved map is empty.
        assertTrue((answer(profile::getSegments) as ReadableMap).toHashMap().isEmpty())
    }

    /** What a module answers JavaScript: the resolved value, or "reject" and the error. */
    private fun answer(call: (Promise) -> Unit): Any? {
        // Stays null unless the call settles the promise before `call` returns.
        var answer: Any? = null
        // A dynamic Proxy implements Promise, so every Promise method lands in this handler.
        // resolve keeps its value; any other method keeps its name and first argument, e.g.
        // reject("E_X", …) becomes "reject E_X", and a method with no arguments gives "name null".
        call(Proxy.newProxyInstance(Promise::class.java.classLoader, arrayOf(Promise::class.java)) { _, method, args ->
            answer = if (method.name == "resolve") args[0] else "${method.name} ${args?.firstOrNull()}"
            // Promise's methods return nothing, so the handler returns null.
            null
        } as Promise)
        // If the module settles more than once, the last call wins; if it settles later on another
        // thread, the result here is still null.
        return answer
    }
}

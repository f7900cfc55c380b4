/*
 * Checks how marketing positions served by a mock paywall server become UI. Before each test the
 * Temptation SDK instance is cleared and an application lifecycle callback is registered, which
 * creates the SDK with the mock server's URL before the app's onCreate. payWalls queues a
 * templates response and fetches it through the app's PayWallRepositoryImpl on an IO coroutine.
 * TemptationRouterImpl then shows popup, overlay and full screen as dialog fragments tagged by
 * type, the toast as a fragment, and the paywall as a started activity. The tests wait for those
 * fragments' buttons and for the intents their clicks start.
 */
package nl.pellatix.edition.ui.marketingposition

import android.content.Intent
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.test.runner.lifecycle.ApplicationLifecycleCallback
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.ApplicationStage
import com.pellatix.temptationsdk.Temptation
import com.pellatix.temptationsdk.data.model.TemptationInitBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.garnolin.mcdpg.amalia.media.views
import nl.garnolin.mcdpg.amalia.media.waitUntil
import nl.pellatix.common.AppFeature
import nl.pellatix.edition.AppTestRunner
import nl.pellatix.edition.R
import nl.pellatix.edition.application.MainApplication
import nl.pellatix.edition.injection.TemptationModule
import nl.pellatix.edition.navigation.TemptationRouterImpl
import nl.pellatix.edition.temptation.data.repository.PayWallRepositoryImpl
import nl.pellatix.edition.temptation.domain.model.PayWallConfiguration
import nl.pellatix.edition.temptation.domain.model.PayWallState
import nl.pellatix.edition.temptation.domain.model.PayWallType
import nl.pellatix.edition.ui.marketingposition.activity.MarketingPositionPayWallLiveActivity
import nl.pellatix.edition.ui.menu.feedback.FeedbackActivity
import nl.pellatix.edition.ui.onboarding.OnboardingLoginInformationActivity
import nl.pellatix.edition.ui.subscription.LiveSubscriptionActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The paywall server's marketing positions, as the app fetches them, show as popup,
 * overlay, full screen, toast and paywall, and their buttons lead to login and subscription.
 */
@RunWith(AppTestRunner::class)
@Config(application = MainApplication::class)
class MarketingPositionTest {

    /**
     * Read from Robolectric on each access and cast to the manifest's MainApplication.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MainApplication
    private val server = MockWebServer()

    @Before
    fun start() {
        server.start()
        // Clears any SDK instance left by an earlier test so that the callback below can create
        // it.
        Temptation.cleanInstance()
        // Added here and removed in stop, so the callback only acts during this class's tests.
        ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback(paywallServer)
    }

    /** The app takes the paywall server from a fixed resource and the SDK keeps its first instance: this one, made before the app asks. */
    private val paywallServer = ApplicationLifecycleCallback { app, stage ->
        if (stage == ApplicationStage.PRE_ON_CREATE) Temptation.getInstance(TemptationInitBundle(app, server.url("/").toString()))
    }

    @After
    fun stop() {
        // Removal comes before clearing the instance, so the callback cannot create a new SDK
        // after the clear.
        ApplicationLifecycleMonitorRegistry.getInstance().removeLifecycleCallback(paywallServer)
        Temptation.cleanInstance()
        server.shutdown()
    }

    /** An activity of the app in front, with the phone's container layout (the toast's snack bar among it). */
    private fun host(): AppCompatActivity =
        Robolectric.buildActivity(FeedbackActivity::class.java, Intent(app, FeedbackActivity::class.java).putExtra("form id", "f").putExtra("title", "t"))
            .setup().get().also { it.setContentView(R.layout.activity_live_container) }


    /** The positions for an article, fetched as the app's paywall repository fetches them. */
    private fun payWalls(vararg positions: String): PayWallState.Available {
        // One response is queued per call, before the fetch, so the repository's single request
        // gets it.
        server.enqueue(MockResponse().setBody(templates(*positions)))
        // The repository runs on the app's own interactor for the Live feature, so parsing and
        // type mapping follow the app's code.
        val repository = PayWallRepositoryImpl(TemptationModule.provideTemptationInteractor(app, AppFeature.Live))
        // The SDK answers on the main thread, so the fetch runs off it while the main looper goes on.
        var state: PayWallState? = null
        // state is written on an IO thread and polled by waitUntil; the cast below fails if the
        // answer is not Available.
        CoroutineScope(Dispatchers.IO).launch { state = repository.getPayWalls(PayWallConfiguration.Article("a1"), "user-1") }
        waitUntil { state != null }
        return state as PayWallState.Available
    }

    /**
     * Each position's dialog is found by its type's name as the fragment tag, and is null until it
     * is added.
     */
    private fun AppCompatActivity.dialog(type: PayWallType) =
        supportFragmentManager.findFragmentByTag(type.name) as DialogFragment?

    private fun DialogFragment.button(text: String): Button? =
        dialog?.window?.decorView?.views()?.filterIsInstance<Button>()?.firstOrNull { it.text.toString() == text }

    @Test
    fun `each position shows in its own form, and the paywall opens over the screen`() {
        val activity = host()
        // NO_POSITION maps to PayWall, as the expected list shows: five positions in, five types
        // out, in the same order.
        val state = payWalls("POPUP", "OVERLAY", "FULLSCREEN", "TOAST", "NO_POSITION")
        assertEquals(
            listOf(PayWallType.Popup, PayWallType.Overlay, PayWallType.FullScreen, PayWallType.Toast, PayWallType.PayWall),
            state.payWalls.map { it.type },
        )
        // Intents the paywall behavior hands over are collected here instead of being launched.
        val started = mutableListOf<Intent>()

        // With ofExternalActivity the paywall position goes to the callback as an intent, not to
        // the activity's own start.
        TemptationRouterImpl().processTemptationPosition(
            activity = activity,
            fragmentManager = activity.supportFragmentManager,
            payWallBehavior = PayWallBehavior.ofExternalActivity(activity, null) { started += it },
            temptationResponse = state.temptationResponse,
        )

        waitUntil {
            // All three dialogs must show the template's login button before the test goes on,
            // because their content is drawn after they are added.
            listOf(PayWallType.Popup, PayWallType.Overlay, PayWallType.FullScreen).all { activity.dialog(it)?.button("Inloggen") != null }
        }
        // The toast is a fragment tagged Toast, and it counts as shown once its view holds a
        // button.
        waitUntil { activity.supportFragmentManager.findFragmentByTag(PayWallType.Toast.name)?.view?.views()?.any { it is Button } == true }
        // single fails unless exactly one intent was handed over, so only the paywall position
        // starts an activity.
        assertEquals(MarketingPositionPayWallLiveActivity::class.java.name, started.single().component?.className)
    }

    @Test
    fun `a position's buttons lead to login and to the subscription shop`() {
        val activity = host()
        val state = payWalls("POPUP")
        // No payWallBehavior is passed here, so any started activity goes through the host
        // activity and can be read from its shadow.
        TemptationRouterImpl().processTemptationPosition(
            activity = activity, fragmentManager = activity.supportFragmentManager, temptationResponse = state.temptationResponse,
        )
        lateinit var popup: DialogFragment
        // Keeps the popup once its login button is drawn, so both clicks below use the same
        // dialog.
        waitUntil { activity.dialog(PayWallType.Popup)?.takeIf { it.button("Inloggen") != null }?.also { popup = it } != null }

        // The template's login action opens the onboarding login screen.
        popup.button("Inloggen")!!.performClick()
        waitUntil { shadowOf(activity).nextStartedActivity?.component?.className == OnboardingLoginInformationActivity::class.java.name }

        // The startSubscription action opens LiveSubscriptionActivity, which carries the
        // template's shop URL.
        popup.button("Abonneer")!!.performClick()
        lateinit var shop: Intent
        waitUntil { shadowOf(activity).nextStartedActivity?.also { shop = it } != null }
        assertEquals(LiveSubscriptionActivity::class.java.name, shop.component?.className)
        // toUri(0) renders the intent with its extras, so the URL's host is found in it, and on
        // failure the whole intent is shown.
        assertTrue(shop.toUri(0), shop.toUri(0).contains("shop.example"))
    }

    /**
     * Builds the templates response: one template per position, all with the same view tree of a
     * text and two buttons.
     */
    private fun templates(vararg positions: String): String {
        val template = """{
            "events": [],
            "styleClasses": {"cta": {"backgroundColor": "#00AA00", "textColor": "#FFFFFF"}},
            "rootView": {"kind": "verticalContainer", "views": [
                {"kind": "text", "content": {"text": "Lees verder"}},
                {"kind": "button", "class": "cta", "content": {"text": "Inloggen"}, "action": {"type": "login"}},
                {"kind": "button", "class": "cta", "content": {"text": "Abonneer"},
                 "action": {"type": "startSubscription", "url": "https://shop.example/abonneer"}}
            ]}
        }"""
        // Ids follow the index, so ("POPUP", "TOAST") gives t0 as POPUP and t1 as TOAST;
        // JSONObject escapes the template so it is embedded as a string.
        val list = positions.mapIndexed { index, position ->
            JSONObject(mapOf("id" to "t$index", "position" to position, "json" to template, "scrollable" to false)).toString()
        }
        // The list is joined into the templates array inside an anonymous response that carries a
        // tracking id.
        return """{"reduced": true, "tracking": {"id": "t-1"}, "auth": "anonymous", "templates": [${list.joinToString(",")}]}"""
    }
}

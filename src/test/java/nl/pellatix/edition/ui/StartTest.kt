/*
 * Runs the app's start flow from LauncherActivity through onboarding into PhoneMainActivity under
 * Robolectric, with a MockWebServer answering every request. Before each test the server starts
 * and the launcher runs once with the QA host extra, so the app sends its BFF calls to the server.
 * Tests chain screens with next, which waits for the intent one activity started, checks its
 * target class and builds that activity from the same intent. The full onboarding test also seeds
 * the tracking SDK's cached config and checks that an event reaches the server. The other tests
 * cover the Today feed fetch, deep-link routing and the rejection of unknown onboarding steps.
 */
package nl.pellatix.edition.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import be.pellatix.tracking.TrackingEventsTransmitter
import be.pellatix.tracking.config.InitConfigHandler
import java.io.File
import java.util.concurrent.TimeUnit
import nl.garnolin.mcdpg.amalia.media.composeNodes
import nl.garnolin.mcdpg.amalia.media.texts
import nl.pellatix.edition.R
import nl.pellatix.edition.application.MainApplication
import nl.pellatix.edition.component.navigation.extractDeeplink
import nl.pellatix.edition.navigation.model.Deeplink
import nl.pellatix.edition.ui.feed.FeedFragment
import nl.pellatix.edition.ui.launcher.LauncherActivity
import nl.pellatix.edition.ui.onboarding.OnboardingActivity
import nl.pellatix.edition.ui.onboarding.OnboardingLoginInformationActivity
import nl.pellatix.edition.ui.onboarding.OnboardingPushSettingsActivity
import nl.pellatix.edition.ui.privacywall.OnboardingPrivacyWallActivity
import nl.pellatix.edition.viewmodel.onboarding.OnboardingStepMapper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import nl.pellatix.edition.AppTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/**
 * The start: launcher, onboarding, phone home and its tabs, run from the manifest's
 * application with the feed server on this machine.
 */
@RunWith(AppTestRunner::class)
@Config(application = MainApplication::class)
class StartTest {

    private val server = MockWebServer()

    @Before
    fun pointTheAppAtTheServer() {
        // Every path under /feed/v3/ gets the TODAY feed and anything else gets an empty JSON
        // object, so every feed the app asks for shows the same teaser.
        server.dispatcher = object : okhttp3.mockwebserver.Dispatcher() {
            override fun dispatch(request: okhttp3.mockwebserver.RecordedRequest) =
                MockResponse().setBody(if (request.path.orEmpty().startsWith("/feed/v3/")) TODAY else "{}")
        }
        server.start()
        // The QA launch extra the launcher reads; a host change asks for a restart.
        val launcher = start(
            LauncherActivity::class.java,
            Intent(Intent.ACTION_MAIN).putExtra("bff_base_host", server.url("/").toString()),
        )
        ShadowLooper.idleMainLooper()
        // The launcher starting itself again shows that the extra was taken as a host change; that
        // relaunch is not built.
        assertEquals(LauncherActivity::class.java.name, shadowOf(launcher).nextStartedActivity.component?.className)
    }

    /** The screens this test started; Android ends them with the process (their animations stop with them). */
    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /**
     * Builds and resumes the activity with the given intent and records its controller for
     * teardown.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { started += it }.get()

    @After
    fun stop() {
        // Later screens are ended first, and runCatching keeps one failing teardown from skipping
        // the rest or the server shutdown.
        started.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.shutdown()
    }

    /**
     * Returns the expected screen, built from the intent that from started, and fails if from
     * opened any other activity.
     */
    private fun <T : Activity> next(from: Activity, expected: Class<T>): T {
        ShadowLooper.idleMainLooper()
        // The launcher goes on when Play services' handler thread fails the dynamic-link task and posts its answer.
        val intent = shadowOf(from).nextStartedActivity ?: waitFor { shadowOf(from).nextStartedActivity }
        // Class names are compared because the intent only names its target component.
        assertEquals(expected.name, intent.component?.className)
        // Building the next screen from its predecessor's own intent carries extras such as a deep
        // link over.
        return start(expected, intent)
    }

    /** This host has no Play services: the launcher offers their dialog, and the reader cancels it. */
    private fun launch(intent: Intent = Intent(Intent.ACTION_MAIN)) =
        start(LauncherActivity::class.java, intent).also { ShadowDialog.getLatestDialog()?.cancel() }

    private fun AppCompatActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.live_article_feed_container)

    @Test
    fun aFreshStartRunsTheOnboardingStepsIntoThePhoneHome() {
        // Each step's go-on button is clicked in turn, and next checks that the following step is
        // the one that opened.
        val intro = next(launch(), OnboardingActivity::class.java)
        intro.requireViewById<android.view.View>(R.id.include_button).performClick()
        val login = next(intro, OnboardingLoginInformationActivity::class.java)
        login.requireViewById<android.view.View>(R.id.skip_button).performClick()
        val push = next(login, OnboardingPushSettingsActivity::class.java)
        // The reader allows notifications when the push step asks (Android 13 and up).
        shadowOf(push.application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        push.requireViewById<android.view.View>(R.id.button_container).performClick()
        val privacy = next(push, OnboardingPrivacyWallActivity::class.java)
        // The tracking SDK's init config as an earlier fetch left it in its cache: its collector is this machine.
        File(privacy.cacheDir, "trackingsdk/init_config/edition.json").apply { parentFile!!.mkdirs() }.writeText(
            privacy.assets.open("trackingsdk/edition/default.json").reader().readText().replace("https://c.garnolin.net", server.url("/").toString()),
        )
        // The wall shows the consent message; the reader accepts, and the wall goes on to the home.
        ShadowLooper.idleMainLooper()
        // The accept button is found by its localized label among the window's touchable views;
        // first throws if no button has that text.
        val accept = privacy.getString(R.string.gdpr_cmp_accept_all)
        privacy.window.decorView.touchables.first { (it as? android.widget.Button)?.text == accept }.performClick()
        val home = next(privacy, PhoneMainActivity::class.java)
        assertTrue(home.shown() is FeedFragment)

        // With the consent the tracking SDK starts; an event that the tag manager hands it reaches the collector.
        waitFor { InitConfigHandler.INSTANCE }
        TrackingEventsTransmitter().execute(mapOf("method" to "event", "setCategory" to "start", "setAction" to "home"))
        // Drains the recorded requests without blocking and keeps looking until one has the
        // tracker's collector path; requests from earlier steps are consumed along the way.
        waitFor { generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.firstOrNull { it.path == "/com.snowplowanalytics.snowplow/tp2" } }

        // The home marked the onboarding done: the next start goes straight home.
        next(launch(), PhoneMainActivity::class.java)
    }

    @Test
    fun aStartAfterTheOnboardingOpensTheTodayFeedFromTheServer() {
        // The launcher runs once and asks for onboarding, but that screen is not built; the home
        // is started directly instead.
        next(launch(), OnboardingActivity::class.java)
        val home = start(PhoneMainActivity::class.java)
        ShadowLooper.idleMainLooper()
        assertTrue(home.shown() is FeedFragment)
        // Today is the BFF's root feed, "feed/v3/".
        val paths = mutableListOf<String>()
        // Up to 250 rounds, each idling the looper and waiting at most 20 ms for a request,
        // collecting paths until one lies under /feed/v3/.
        repeat(250) {
            if (paths.none { it.startsWith("/feed/v3/") }) {
                ShadowLooper.idleMainLooper()
                server.takeRequest(20, java.util.concurrent.TimeUnit.MILLISECONDS)?.path?.let(paths::add)
            }
        }
        // The failure message lists every path seen, so a miss shows what the app asked for
        // instead.
        assertTrue(paths.toString(), paths.any { it.startsWith("/feed/v3/") })
        // The feed draws the teaser it got.
        val shown = { home.window.decorView.composeNodes().flatMap { it.texts() } }
        // Polls for about five seconds until the teaser text appears; after that the remaining
        // rounds do nothing.
        repeat(250) { if (TEASER !in shown()) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }
        assertTrue(shown().toString(), TEASER in shown())
    }

    @Test
    fun aDeepLinkAtStartIsHandedToTheHomeScreen() {
        // Starting the home first marks the onboarding done, so the launcher below sends the link
        // straight home instead of to onboarding.
        start(PhoneMainActivity::class.java)
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.edition.example/zoeken"))
        ShadowLooper.idleMainLooper()
        val launcher = launch(link)
        ShadowLooper.idleMainLooper()
        val intent = shadowOf(launcher).nextStartedActivity ?: waitFor { shadowOf(launcher).nextStartedActivity }
        assertEquals(PhoneMainActivity::class.java.name, intent.component?.className)
        // The launcher passes the link on in the intent, and extractDeeplink reads the /zoeken
        // path back as Deeplink.Search.
        assertEquals(Deeplink.Search, intent.extractDeeplink())
        val home = start(PhoneMainActivity::class.java, intent)
        ShadowLooper.idleMainLooper()
        // Searches all attached fragments, not only the feed container, for the search screen.
        assertTrue(home.supportFragmentManager.fragments.any { it is nl.pellatix.edition.ui.search.SearchFragment })
    }

    @Test
    fun anOnboardingConfigItemTheAppDoesNotKnowIsRefused() {
        // buildStepChain throws for the unknown "quiz" step, and runCatching turns that into the
        // error checked below.
        val error = runCatching { OnboardingStepMapper.buildStepChain(PhoneMainActivity::class, "intro", "quiz") }.exceptionOrNull()
        assertTrue(error is IllegalArgumentException)
    }

    private companion object {
        /**
         * Shared by the TODAY body and the assertion that the feed drew it.
         */
        const val TEASER = "Welcome to the feed"

        /** The BFF's Today feed with one teaser. */
        val TODAY = """{"sections": [{"id": "home", "name": "Today", "seoKey": null, "subSections": null, "tiles": [
            {"type": "teaser", "teaser": {"type": "basicTeaser", "shortId": "a1b2c3", "externalUrl": null,
            "backgroundColor": null, "textPosition": null, "textAlignment": null, "imagePosition": null, "publishedAt": null,
            "content": [{"type": "title", "value": "$TEASER"}]}}]}]}"""
    }
}

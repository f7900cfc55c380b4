/*
 * Drives the phone home activity under Robolectric and checks which fragment sits in the feed
 * container after each router navigation or tab tap. Every activity built through start is
 * recorded so the After hook can tear it down, newest first, before the MockWebServer is shut
 * down. The first test walks Feed, Edition, Sections and Bookmarks through the router and then
 * presses back. The second points the app's BFF host at the mock server, clicks the Specials node
 * in the bottom bar's Compose semantics tree and waits for the served teaser. The main looper is
 * idled after each step because fragment transactions and Compose work are posted rather than run
 * at once.
 */
package nl.pellatix.edition.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.fragment.app.Fragment
import nl.garnolin.mcdpg.amalia.media.composeNodes
import nl.garnolin.mcdpg.amalia.media.texts
import nl.pellatix.edition.AppTestRunner
import nl.pellatix.edition.R
import nl.pellatix.edition.application.MainApplication
import nl.pellatix.edition.bookmark.ui.BookmarksFragment
import nl.pellatix.edition.edition.EditionFragment
import nl.pellatix.edition.ui.feed.FeedFragment
import nl.pellatix.edition.ui.sections.SectionsFragment
import nl.pellatix.network.httpnetwork.ApiHostRepoSharedPrefs
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The phone home's bottom-bar tabs: each shows its screen, and back pops a pushed one; the Specials tab. */
@RunWith(AppTestRunner::class)
@Config(application = MainApplication::class)
class StartTabsTest {

    /**
     * Controllers of every activity built here, in start order, so that stop can end later screens
     * before the ones beneath them.
     */
    private val started = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    /**
     * setup takes the activity through create, start and resume before get returns it, and the
     * controller is kept for teardown.
     */
    private fun start(): PhoneMainActivity =
        Robolectric.buildActivity(PhoneMainActivity::class.java).setup().also { started += it }.get()

    private val server = MockWebServer()

    @After
    fun stop() {
        // runCatching keeps one failing teardown from skipping the remaining activities and the
        // server shutdown.
        started.asReversed().forEach { runCatching { it.pause().stop().destroy() } }
        server.shutdown()
    }

    /**
     * The fragment now in the home's feed container, or null when none is attached; every
     * assertion in this class reads the screen through it.
     */
    private fun AppCompatActivity.shown(): Fragment? = supportFragmentManager.findFragmentById(R.id.live_article_feed_container)

    @Test
    fun eachTabShowsItsScreenAndBackPopsAPushedOne() {
        val home = start()
        // Runs the fragment transaction posted during setup so that the container holds its first
        // screen before it is checked.
        ShadowLooper.idleMainLooper()
        assertTrue(home.shown() is FeedFragment)
        // navigateTo posts its fragment change, so the looper is idled before each check.
        home.router.navigateTo(home, nl.pellatix.edition.navigation.Router.Destination.Edition())
        ShadowLooper.idleMainLooper()
        assertTrue(home.shown() is EditionFragment)
        home.router.navigateTo(home, nl.pellatix.edition.navigation.Router.Destination.Sections)
        ShadowLooper.idleMainLooper()
        assertTrue(home.shown() is SectionsFragment)
        home.router.navigateTo(home, nl.pellatix.edition.navigation.Router.Destination.Bookmarks)
        // The pushed screen slides in; the reader presses back once it stands.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(home.shown() is BookmarksFragment)
        // Bookmarks takes back itself (its close goes through its view model to the router), off the main thread.
        home.onBackPressedDispatcher.onBackPressed()
        // Polls up to 250 rounds, 20 ms apart (about five seconds), idling the looper until
        // Sections is back; once it is, the remaining rounds do nothing.
        repeat(250) { if (home.shown() !is SectionsFragment) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }
        assertEquals(SectionsFragment::class.java, home.shown()?.javaClass)
    }

    @Test
    fun theSpecialsTabOpensTheSpecialsFeed() {
        // Only the specials path gets the SPECIALS body and every other request gets a 404, so the
        // teaser can only appear if the tab asked for that path.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.requestUrl!!.encodedPath == "/feed/v3/digital-specials") MockResponse().setBody(SPECIALS) else MockResponse().setResponseCode(404)
        }
        server.start()
        // The feed server is this machine, where the launcher's QA extras put it.
        ApiHostRepoSharedPrefs(RuntimeEnvironment.getApplication().getSharedPreferences("HostSharedPrefs", 0)).bffBaseHost = server.url("/").toString()
        val home = start()

        // The bottom bar is drawn with Compose, so the tab is found as a semantics node that has
        // the Specials text and a click action, not as a View.
        val tab = waitFor {
            home.requireViewById<android.view.View>(R.id.bottom_bar).composeNodes()
                .firstOrNull { "Specials" in it.texts() && it.config.contains(SemanticsActions.OnClick) }
        }
        // Invoking the node's OnClick action runs the tab's handler directly, as a tap would.
        tab.config[SemanticsActions.OnClick].action!!.invoke()

        ShadowLooper.idleMainLooper()
        // The cast fails the test if any other fragment fills the container after the tap.
        val feed = home.shown() as FeedFragment
        waitFor { feed.requireView().composeNodes().firstOrNull { "Een digitale special" in it.texts() } }
    }

    private companion object {
        /**
         * A feed with one section whose single basic teaser carries the title the second test
         * waits for; the optional fields are null.
         */
        val SPECIALS = """{"sections": [{"id": "digital-specials", "name": "Specials", "seoKey": null, "subSections": null, "tiles": [
            {"type": "teaser", "teaser": {"type": "basicTeaser", "shortId": "s1", "externalUrl": null,
            "backgroundColor": null, "textPosition": null, "textAlignment": null, "imagePosition": null, "publishedAt": null,
            "content": [{"type": "title", "value": "Een digitale special"}]}}]}]}"""
    }

}

/*
 * Runs the phone home activity against a MockWebServer that serves one section list for any path
 * ending in /sections and 404 for everything else, while recording every requested path. Both API
 * hosts are pointed at the server before the activity is built. Each tap first navigates to the
 * sections screen, finds the clickable Compose node whose text matches the title, and invokes its
 * click. The test then waits for the fragment that appears in the home's feed container, and for
 * the subsection tap, the feed request.
 */
package nl.pellatix.edition.ui.sections

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import nl.pellatix.edition.AppTestRunner
import nl.pellatix.edition.R
import nl.pellatix.edition.application.MainApplication
import nl.pellatix.edition.bookmark.ui.BookmarksFragment
import nl.pellatix.edition.edition.EditionFragment
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.ui.PhoneMainActivity
import nl.pellatix.edition.ui.feed.FeedFragment
import nl.pellatix.network.httpnetwork.ApiHostRepoSharedPrefs
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import nl.pellatix.edition.ui.waitFor
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The sections screen of the phone home lists the sections server's sections under
 * its shortcuts, and a tap opens a section's feed, the bookmarks or the edition in the home's
 * container.
 */
@RunWith(AppTestRunner::class)
@Config(application = MainApplication::class)
class SectionsScreenTest {

    /**
     * Shared by the server thread, which writes, and the test thread, which reads, so every access
     * is synchronized on it.
     */
    private val server = MockWebServer()
    private val paths = mutableListOf<String>()

    @After
    fun stop() = server.shutdown()

    @Test
    fun `a tapped section opens its feed, the shortcuts the bookmarks and the edition`() {
        // Set before start; paths are recorded even for the 404 answers, which is how the feed
        // request is seen.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                synchronized(paths) { paths += request.requestUrl!!.encodedPath }
                return if (request.requestUrl!!.encodedPath.endsWith("/sections")) MockResponse().setBody(SECTIONS)
                else MockResponse().setResponseCode(404)
            }
        }
        server.start()
        // The servers are this machine, where the launcher's QA extras put them.
        ApiHostRepoSharedPrefs(RuntimeEnvironment.getApplication().getSharedPreferences("HostSharedPrefs", 0)).apply {
            // Both hosts must be stored before the home activity is built below.
            liveFeedBaseHost = server.url("/").toString()
            bffBaseHost = server.url("/").toString()
        }
        val home = Robolectric.buildActivity(PhoneMainActivity::class.java).setup().get()
        // Whatever fragment currently fills the home's feed container, or null.
        fun shown(): Fragment? = home.supportFragmentManager.findFragmentById(R.id.live_article_feed_container)
        fun tap(title: String) {
            // Every tap goes back to the sections screen first, since the previous tap replaced
            // it.
            home.router.navigateTo(home, Router.Destination.Sections)
            // waitFor returns the first non-null value its block yields.
            val sections = waitFor { (shown() as? SectionsFragment)?.view as? ComposeView }
            // The ComposeView's first child is its Compose root. Merged semantics put a row's text
            // and its click action on one node, and the title match ignores case.
            val item = waitFor {
                (sections.getChildAt(0) as? ViewRootForTest)?.semanticsOwner?.getAllSemanticsNodes(mergingEnabled = true)?.firstOrNull { node ->
                    node.config.contains(SemanticsActions.OnClick) &&
                        node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.equals(title, ignoreCase = true) }
                }
            }
            item.config[SemanticsActions.OnClick].action!!.invoke()
        }

        // Voetbal is a subsection in SECTIONS, so a nested item is what gets tapped.
        tap("Voetbal")
        waitFor { shown() as? FeedFragment }
        // takeIf turns false into null, so waitFor keeps polling until the voetbal feed has been
        // requested.
        waitFor { synchronized(paths) { paths.any { it.endsWith("/feed/v3/voetbal") }.takeIf { it } } }

        tap(home.getString(R.string.SectionList_bookmarks_title))
        waitFor { shown() as? BookmarksFragment }

        tap(home.getString(R.string.SectionList_editionLandingPage_title))
        waitFor { shown() as? EditionFragment }
        // Opening the edition must leave no sections fragment anywhere in the manager.
        assertTrue(home.supportFragmentManager.fragments.none { it is SectionsFragment })
    }


    private companion object {
        /**
         * One top section, sport, holding a single subsection, voetbal.
         */
        val SECTIONS = """
            [{"id": "sport", "title": "Sport", "menuTitle": "Sport", "emphasis": false,
              "subsections": [{"id": "voetbal", "title": "Voetbal", "menuTitle": "Voetbal", "emphasis": false, "subsections": []}]}]
        """.trimIndent()
    }
}

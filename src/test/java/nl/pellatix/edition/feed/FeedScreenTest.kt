/*
 * Launches the phone home under Robolectric with the feed host pointed at a MockWebServer, then
 * checks the Today feed from outside. One test reads what text its Compose nodes show; the other
 * watches its view model's state and refresh flag while the server starts failing. Each test
 * installs a dispatcher that answers feed paths with a canned feed and every other path with an
 * empty JSON object, so requests from other screens still get a body.
 */
package nl.pellatix.edition.feed

import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.atomic.AtomicBoolean
import nl.garnolin.mcdpg.amalia.media.composeNodes
import nl.garnolin.mcdpg.amalia.media.texts
import nl.garnolin.mcdpg.amalia.media.waitUntil
import nl.pellatix.edition.AppTestRunner
import nl.pellatix.edition.R
import nl.pellatix.edition.application.MainApplication
import nl.pellatix.edition.feed.ui.FeedState
import nl.pellatix.edition.ui.PhoneMainActivity
import nl.pellatix.edition.viewmodel.feed.FeedViewModel
import nl.pellatix.network.httpnetwork.ApiHostRepoSharedPrefs
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The home's Today feed shows the feed server's teasers, in the server's order, and its push box. */
@RunWith(AppTestRunner::class)
@Config(application = MainApplication::class)
class FeedScreenTest {

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun `the Today feed draws the teasers of the feed server`() {
        // Any path under /feed/v3/ gets the Today feed; every other request gets "{}".
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                MockResponse().setBody(if (request.path!!.startsWith("/feed/v3/")) TODAY_FEED else "{}")
        }
        // The server is started before its URL is written into the host preferences the app reads.
        server.start()
        // The feed server is this machine, where the launcher's QA extras put it.
        ApiHostRepoSharedPrefs(RuntimeEnvironment.getApplication().getSharedPreferences("HostSharedPrefs", 0)).bffBaseHost = server.url("/").toString()

        // setup drives the activity through create, start and resume, which attaches the feed
        // fragment.
        val home = Robolectric.buildActivity(PhoneMainActivity::class.java).setup().get()

        val feed = home.requireViewById<android.view.View>(R.id.live_article_feed_container)
        lateinit var shown: List<String>
        // The feed loads asynchronously, so waitUntil polls; each poll saves its texts in shown,
        // so the assertion below checks the texts from the poll that passed.
        waitUntil { feed.composeNodes().flatMap { it.texts() }.also { shown = it }.contains("Oranje wint") }
        // The section's header, then its teasers; the ad slot between them draws nothing without its slot's configuration.
        assertEquals(listOf("VOORPAGINA", "Kabinet valt", "Oranje wint"), shown.filter { it in EXPECTED })
        // The push box tile offers its push categories.
        waitUntil { feed.composeNodes().flatMap { it.texts() }.containsAll(listOf("Blijf op de hoogte", "Kies je meldingen", "Politiek")) }
    }

    @Test
    fun `a refresh that fails stops the refresh indicator`() {
        // The dispatcher runs on the server's thread, so the switch is an AtomicBoolean flipped
        // from the test thread.
        val failing = AtomicBoolean(false)
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = when {
                !request.path!!.startsWith("/feed/v3/") -> MockResponse().setBody("{}")
                // Only feed paths fail; other screens keep getting "{}".
                failing.get() -> MockResponse().setResponseCode(500)
                else -> MockResponse().setBody(TODAY_FEED)
            }
        }
        server.start()
        ApiHostRepoSharedPrefs(RuntimeEnvironment.getApplication().getSharedPreferences("HostSharedPrefs", 0)).bffBaseHost = server.url("/").toString()

        val home = Robolectric.buildActivity(PhoneMainActivity::class.java).setup().get()
        val feed = home.supportFragmentManager.findFragmentById(R.id.live_article_feed_container)!!
        // A ViewModelProvider on the fragment returns the FeedViewModel stored for that fragment
        // under the default key, so the test watches the screen's own state.
        val viewModel = ViewModelProvider(feed)[FeedViewModel::class.java]
        // The first load must succeed before the failure is switched on, so the refresh below is a
        // real refresh of a shown feed.
        waitUntil { viewModel.state.value is FeedState.Success }

        // The reader pulls to refresh while the feed server fails.
        failing.set(true)
        viewModel.refresh(shouldScrollToTheTop = false)
        waitUntil { viewModel.state.value is FeedState.Error }
        // After the error, isRefreshing must be false again, or the indicator would spin forever.
        assertFalse(viewModel.isRefreshing.value)
    }

    private companion object {
        /**
         * Filtering the shown texts by this set keeps only these three, so other labels on the
         * screen don't break the order check.
         */
        val EXPECTED = setOf("VOORPAGINA", "Kabinet valt", "Oranje wint")

        /**
         * Builds one teaser tile with its id and title interpolated; it is left untrimmed because
         * it is pasted into TODAY_FEED.
         */
        fun teaser(id: String, title: String) = """
            {"type": "teaser", "teaser": {
              "type": "basicTeaser", "shortId": "$id", "externalUrl": null,
              "backgroundColor": null, "textPosition": null, "textAlignment": null,
              "imagePosition": null, "publishedAt": "2024-05-01T08:00:00Z",
              "content": [{"type": "title", "value": "$title"}]
            }}
        """

        /**
         * Order: teaser, ad slot, teaser, push box. The ad draws nothing, so the two titles appear
         * next to each other.
         */
        val TODAY_FEED = """
            {"sections": [{
              "id": "home", "name": "Voorpagina", "seoKey": null, "subSections": null,
              "tiles": [
                ${teaser("abc123", "Kabinet valt")},
                {"type": "advertisement", "ad": {"id": "ad-1", "slotName": "feed_1"}},
                ${teaser("abc124", "Oranje wint")},
                {"type": "pushCategoryBox", "pushCategoryBox": {"title": "Blijf op de hoogte", "description": "Kies je meldingen",
                  "pushCategories": [{"id": "politiek", "title": "Politiek"}]}}
              ]
            }]}
        """.trimIndent()
    }
}

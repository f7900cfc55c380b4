package nl.pellatix.edition.edition

import android.content.Intent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ViewRootForTest
import dagger.hilt.android.EarlyEntryPoints
import java.util.concurrent.TimeUnit
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import nl.garnolin.mcdpg.amalia.media.views
import nl.garnolin.mcdpg.amalia.media.waitUntil
import nl.pellatix.edition.AppTestRunner
import nl.pellatix.edition.R
import nl.pellatix.edition.application.MainApplication
import nl.pellatix.edition.domain.model.EditionDomainResult
import nl.pellatix.edition.edition.model.EditionPageContent
import nl.pellatix.edition.edition.model.EditionViewData
import nl.pellatix.edition.injection.HiltInjections
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.ui.eom.SlimEditionFragment
import nl.pellatix.edition.ui.eom.adapter.SectionAdapter
import nl.pellatix.edition.ui.menu.feedback.FeedbackActivity
import nl.pellatix.edition.viewmodel.eom.EomViewModel
import nl.pellatix.network.httpnetwork.ApiHostRepoSharedPrefs
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper

/**
 * The edition screen, as the router opens it, shows the latest edition from the
 * edition server: its view holds the page list (SlimEditionFragment), which gets the edition's
 * sections, at the screen's width. Scrolled past its third section, it asks Play for the in-app review.
 */
@RunWith(AppTestRunner::class)
@Config(application = MainApplication::class)
class EditionScreenTest {

    private val app get() = RuntimeEnvironment.getApplication() as MainApplication
    private val server = MockWebServer()
    private val editions = mutableMapOf<String, MockResponse>()

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                editions[request.requestUrl!!.encodedPath] ?: MockResponse().setResponseCode(404)
        }
        server.start()
        // The edition server is this machine, where the launcher's QA extras put it.
        ApiHostRepoSharedPrefs(app.getSharedPreferences("HostSharedPrefs", 0)).eomBaseHostName = server.url("/eom/").toString()
    }

    @After
    fun stop() {
        server.shutdown()
    }

    /**
     * An activity of the app in front, with the container the router puts the edition tab into. Its form, loaded off
     * the main thread, is waited for first: added late, it would find its container gone.
     */
    private fun host(): AppCompatActivity =
        Robolectric.buildActivity(FeedbackActivity::class.java, Intent(app, FeedbackActivity::class.java).putExtra("form id", "f").putExtra("title", "t"))
            .setup().get().also { activity ->
                waitUntil { activity.supportFragmentManager.findFragmentById(R.id.fragment_container) != null }
                activity.setContentView(FrameLayout(activity).apply { id = R.id.live_article_feed_container })
            }


    private fun openEdition(activity: AppCompatActivity): EditionFragment {
        EarlyEntryPoints.get(app, HiltInjections::class.java).router().navigateTo(activity, Router.Destination.Edition(null))
        activity.supportFragmentManager.executePendingTransactions()
        return activity.supportFragmentManager.findFragmentById(R.id.live_article_feed_container) as EditionFragment
    }

    /** The sections the edition screen's page list (SlimEditionFragment, in the screen's view) has to show. */
    private fun EditionFragment.shownSections(): List<String>? {
        // Robolectric draws no frame: the screen's compose roots are laid out here, as a frame would lay them out.
        requireActivity().window.decorView.views().filterIsInstance<ViewRootForTest>().forEach { it.measureAndLayoutForTest() }
        val pages = childFragmentManager.fragments.filterIsInstance<SlimEditionFragment>().singleOrNull() ?: return null
        val edition = ViewModelProvider(pages)[EomViewModel::class.java].mobileEditionViewData.value as? EditionDomainResult.Success
        return edition?.edition?.sections?.map { it.title }
    }

    private fun EditionFragment.editionList(): RecyclerView =
        childFragmentManager.fragments.filterIsInstance<SlimEditionFragment>().single().requireView().requireViewById(R.id.recycler)

    @Test
    fun `the edition screen shows the latest edition and its sections`() {
        editions["/eom/latest"] = MockResponse().setBody(edition("2024-05-01", "Voorpagina", "Binnenland"))
        val activity = host()

        val fragment = openEdition(activity)

        waitUntil { fragment.shownSections() == listOf("Voorpagina", "Binnenland") }
        val content = fragment.editionViewModel.viewState.value.editionPageContent as EditionPageContent.ShowContent
        assertEquals(EditionViewData.DigitalEdition("2024-05-01"), content.editionViewData)
        assertEquals("/eom/latest", server.takeRequest().requestUrl!!.encodedPath)
    }

    @Test
    fun `the edition screen lays the edition out at the screen's width, with its sections' teasers`() {
        editions["/eom/latest"] = MockResponse().setBody(edition("2024-05-01", "Voorpagina", "Binnenland"))
        val activity = host()
        val fragment = openEdition(activity)

        waitUntil { fragment.shownSections() != null && fragment.editionList().findViewById<View>(R.id.teaser_recycler) != null }
        val recycler = fragment.editionList()
        assertEquals(activity.window.decorView.width, recycler.width)
        val teasers = recycler.views().filter { it.id == R.id.teaser_recycler }
        assertTrue(teasers.all { it.width == recycler.width && it.height > 0 })
    }

    @Test
    fun `an edition the server does not give shows the error state, and a retry loads it`() {
        val activity = host()
        val fragment = openEdition(activity)
        waitUntil { fragment.editionViewModel.viewState.value.editionPageContent is EditionPageContent.Error }

        editions["/eom/latest"] = MockResponse().setBody(edition("2024-05-02", "Sport"))
        fragment.editionViewModel.reloadCurrentEdition()

        waitUntil { fragment.shownSections() == listOf("Sport") }
    }

    @Test
    fun `scrolled past the third section, the edition asks Play for the in-app review`() {
        editions["/eom/latest"] = MockResponse().setBody(edition("2024-05-01", "Voorpagina", "Binnenland", "Buitenland", "Sport"))
        val fragment = openEdition(host())
        waitUntil { fragment.shownSections()?.size == 4 && fragment.editionList().childCount > 0 }

        // The reader scrolls down a little at a time; the review is asked once the third section (row 3, below the
        // header) comes into view, not before. This host has no Play Store: Play's review library refuses the
        // request at once, and the app logs that on the main thread.
        val recycler = fragment.editionList()
        do {
            ShadowLooper.idleMainLooper()
            assertFalse(reviewAsked())
            recycler.scrollBy(0, recycler.height / 4)
        } while ((recycler.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() < 3)
        waitUntil { reviewAsked() }
    }

    @Test
    fun `the edition list, given an edition under another root, shows its teasers' images from that root`() {
        editions["/eom/latest"] = MockResponse().setBody(edition("2024-05-01", "Voorpagina"))
        val fragment = openEdition(host())
        waitUntil { fragment.asked("/eom/2024-05-01/beeld.jpg") }
        val pages = fragment.childFragmentManager.fragments.filterIsInstance<SlimEditionFragment>().single()
        val shown = ViewModelProvider(pages)[EomViewModel::class.java].mobileEditionViewData.value as EditionDomainResult.Success

        // The next day's edition, with the same sections, as the page list hands it to its adapter.
        val next = shown.edition.copy(id = "2024-05-02", root = server.url("/eom/2024-05-02/").toString())
        (fragment.editionList().adapter as SectionAdapter).setData(next)

        waitUntil { fragment.asked("/eom/2024-05-02/beeld.jpg") }
    }

    /**
     * Whether the server was asked for [path] since the last look. The teasers' images wait for the next draw, and this
     * host draws no frames: its pre-draw is dispatched here, as a frame would.
     */
    private fun EditionFragment.asked(path: String): Boolean {
        if (shownSections() == null) return false
        editionList().viewTreeObserver.dispatchOnPreDraw()
        return generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.any { it.requestUrl!!.encodedPath == path }
    }

    private fun reviewAsked() = ShadowLog.getLogs().any { "in app review dialog" in it.msg }

    private fun edition(id: String, vararg sections: String): String {
        val color = """{"light": "#000000", "dark": "#FFFFFF"}"""
        return """
            {"root": "${server.url("/eom/$id/")}", "version": 1, "id": "$id", "editionName": "Ochtendkrant",
             "editionDate": "$id", "editionDescription": "De krant van vandaag", "cnvInfo": null,
             "sections": [${sections.joinToString { title ->
                """{"title": "$title", "titleColor": $color, "indicatorColor": $color, "indicatorActiveColor": $color,
                    "teasers": [{"teaserId": "t-$title", "articleId": "a-$title",
                     "layers": [{"layout": {}, "contents": [], "dimensionRatio": 0.5, "background": {"source": "beeld.jpg"}}]}]}"""
             }}]}
        """.trimIndent()
    }
}

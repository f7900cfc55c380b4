/*
 * Runs the dossier view model against a MockWebServer through the real Retrofit, API and
 * repository wiring, and checks paging. The first fetch asks from offset 0, and the next fetch of
 * the same dossier uses the offset in the previous page's readMoreUrl. A fetch only sets
 * viewState, so the test must pass the resulting dossier to updateFetchedItems, which appends to
 * fetchedItems. fetch polls the view state while it is Loading, idling the main looper, for up to
 * 5 s. Analytics go to a recorder, while the scope switch, event factory and router are stubs.
 */
package nl.pellatix.edition.viewmodel.dossier

import android.app.Activity
import android.app.Application
import android.os.Looper
import nl.pellatix.data.datamodel.eom.SlimTeaser
import nl.pellatix.edition.RecordingAnalytics
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsScope
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.CnvTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.EditionTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.FeedTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.PdfTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.PushTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.UsabillaTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.article.ArticleTracker
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.ScreenViewTracker
import nl.pellatix.edition.injection.DataSourceModule
import nl.pellatix.edition.injection.RepositoryModule
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.repositories.analytics.AnalyticsStateRepository
import nl.pellatix.network.retrofit.LegacyMoshiRetrofitBuilder
import nl.pellatix.notifications.PageRenderingParser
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A story stream (dossier) shows its articles, page after page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DossierTest {

    private val server = MockWebServer()
    private val context: Application = RuntimeEnvironment.getApplication()
    private val analytics = RecordingAnalytics(context)
    /**
     * The dossier API is rooted at the server's /dossier/ path, so a dossier name becomes the next
     * path segment.
     */
    private val viewModel = run {
        val client = OkHttpClient()
        // One OkHttpClient fills all three client slots of the builder.
        val builder = LegacyMoshiRetrofitBuilder(PageRenderingParser.moshiParserInstance(), client, client, client)
        val trackingManager = TrackingManager(
            PushTracker(analytics), CnvTracker(analytics), UsabillaTracker(context), ScreenViewTracker(analytics),
            PdfTracker(analytics), ArticleTracker(analytics), FeedTracker(analytics), EditionTracker(analytics),
        )
        DossierViewModel(
            RepositoryModule.provideDossierRepository(DataSourceModule.provideDossierApi(builder, server.url("/dossier/"))),
            analytics,
            trackingManager,
            object : AnalyticsStateRepository {
                override fun switchToTrackingScope(scope: AnalyticsScope) = Unit
                // Calling eventFactory throws, so a test that reached it would fail.
                override fun eventFactory() = throw UnsupportedOperationException()
            },
            object : Router {
                // Navigation is ignored, and no test here opens a destination.
                override fun navigateTo(activity: Activity, destination: Router.Destination) = Unit
            },
        )
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * Returns whatever state holds when Loading ends or 5 s pass, so a timeout shows up as a
     * failed cast or check in the test.
     */
    private fun fetch(dossier: String?): DossierViewState {
        viewModel.fetchDossier(dossier)
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.viewState.value == DossierViewState.Loading && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return viewModel.viewState.value
    }

    @Test
    fun `a dossier lists its articles and asks for the next page from the offset it links to`() {
        // The link asks for offset 2, which is the count of articles on this first page.
        server.enqueue(MockResponse().setBody(page("a1", "a2", readMore = "https://example.test/dossier/verkiezingen?offset=2")))

        val first = (fetch("verkiezingen") as DossierViewState.Available).dossier
        // The fetched dossier is added to the list only when it is passed here.
        viewModel.updateFetchedItems(first)

        // The first page is requested at offset 0 even though no offset was given.
        assertEquals("/dossier/verkiezingen?offset=0", server.takeRequest().path)
        assertEquals(listOf("a1", "a2"), viewModel.fetchedItems.map { (it as SlimTeaser).articleId })
        // Position 1 is the last of the two items and the page has a readMoreUrl, so the read-more
        // row shows.
        assertTrue(viewModel.showReadMore(position = 1))
        // The fetch is tracked with the dossier's name among the event values.
        assertTrue(analytics.events.any { it.containsValue("verkiezingen") })

        server.enqueue(MockResponse().setBody(page("a3", readMore = null)))
        viewModel.updateFetchedItems((fetch("verkiezingen") as DossierViewState.Available).dossier)

        // The second fetch of the same dossier takes its offset from the first page's readMoreUrl.
        assertEquals("/dossier/verkiezingen?offset=2", server.takeRequest().path)
        assertEquals(listOf("a1", "a2", "a3"), viewModel.fetchedItems.map { (it as SlimTeaser).articleId })
        // The last page has a null readMoreUrl, so no read-more row shows at position 2.
        assertFalse(viewModel.showReadMore(position = 2))
    }

    @Test
    fun `a failed or missing dossier shows the error state`() {
        server.enqueue(MockResponse().setResponseCode(500))
        assertTrue(fetch("verkiezingen") is DossierViewState.Error)
        // A null dossier fails before any request is made, which is why the server counts only the
        // one request that got the 500.
        assertTrue(fetch(null) is DossierViewState.Error)
        assertEquals(1, server.requestCount)
    }

    /**
     * Builds one page of the dossier response. Each id becomes a teaser whose teaserId is "t-"
     * plus the article id, and readMore is written either quoted or as a JSON null.
     */
    private fun page(vararg articleIds: String, readMore: String?) = """
        {"title": "Verkiezingen", "shareUrl": null, "header": null,
         "teasers": [${articleIds.joinToString { """{"teaserId": "t-$it", "articleId": "$it", "layers": []}""" }}],
         "readMoreUrl": ${readMore?.let { "\"$it\"" } ?: "null"}}
    """.trimIndent()
}

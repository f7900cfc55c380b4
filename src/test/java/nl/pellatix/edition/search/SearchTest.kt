/*
 * Builds SearchViewModel by hand from the same module providers the app uses, with a real Retrofit
 * search API pointed at a MockWebServer, a read-history repository whose config reads every flag
 * as false, and a TrackingManager whose trackers all write to one RecordingAnalytics. The search
 * helper calls the view model and then polls until a new analytics event appears, because the
 * search is debounced and runs off the main thread. The test then reads the view model's state.
 * The tests check the request the server receives and how the responses map to Success, NoResults
 * and Error states.
 */
package nl.pellatix.edition.search

import android.app.Application
import nl.pellatix.config.core.data.provider.ConfigManager
import nl.pellatix.config.core.data.provider.ConfigProvider
import nl.pellatix.edition.RecordingAnalytics
import nl.pellatix.edition.domaindata.readhistory.data.ReadHistoryRepositoryImpl
import nl.pellatix.edition.domaindata.readhistory.di.ReadHistoryModule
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
import nl.pellatix.edition.search.domain.GetSearchResultUseCase
import nl.pellatix.edition.search.ui.SearchState
import nl.pellatix.edition.search.ui.SearchStateError
import nl.pellatix.edition.viewmodel.SearchViewModel
import nl.pellatix.network.di.NetworkModule
import nl.pellatix.network.retrofit.RetrofitBuilder
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** A query returns the search server's results; an empty query is sent like any other. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchTest {

    /**
     * Queued responses are served in the order they were enqueued, one per request.
     */
    private val server = MockWebServer()
    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * Both the view model and every tracker record into this analytics instance, and its event
     * list also tells search() when a search has finished.
     */
    private val analytics = RecordingAnalytics(context)
    private val viewModel = run {
        // The same plain client fills all three client slots of RetrofitBuilder.
        val client = OkHttpClient()
        val builder = RetrofitBuilder(client, client, client, NetworkModule().provideJson())
        // The search API's base URL is the mock server's root, so every search request reaches the
        // queued responses.
        val repository = RepositoryModule.provideSearchRepository(
            DataSourceModule.provideBffSearchApi(builder, server.url("/")),
            // Read state off: the hits are marked unread without a look in the database.
            ReadHistoryRepositoryImpl(
                ReadHistoryModule.provideReadHistoryDao(ReadHistoryModule.provideReadHistoryDB(context)),
                ConfigProvider(object : ConfigManager {
                    // The getters below ignore this map and give false, an empty string or zero
                    // for any key.
                    override val map = HashMap<String, Boolean>()
                    override fun getBoolean(key: String) = false
                    override fun getString(key: String) = ""
                    override fun getDouble(key: String) = 0.0
                }),
            ),
        )
        // Each tracker wraps the same recording analytics; UsabillaTracker takes the context
        // instead.
        val trackingManager = TrackingManager(
            PushTracker(analytics), CnvTracker(analytics), UsabillaTracker(context), ScreenViewTracker(analytics),
            PdfTracker(analytics), ArticleTracker(analytics), FeedTracker(analytics), EditionTracker(analytics),
        )
        SearchViewModel(GetSearchResultUseCase(repository), analytics, trackingManager)
    }

    /**
     * Stops the server after each test, including tests whose assertions failed.
     */
    @After
    fun tearDown() = server.shutdown()

    /** The search runs off the main thread after its debounce; it is done when its search event is tracked. */
    private fun search(query: String): SearchState {
        // The event count before the call, so the loop below waits for a new event rather than an
        // older one.
        val events = analytics.events.size
        viewModel.search(query)
        // If five seconds pass without a new event, the loop ends anyway and the check below
        // fails: last() throws on an empty list, and an older event holds the wrong term.
        val deadline = System.currentTimeMillis() + 5_000
        while (analytics.events.size == events && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // The newest event must carry this query as its search_term, which ties the event to this
        // search.
        assertEquals(query, analytics.events.last()["search_term"])
        // The state is read only after the event was tracked, whatever the view model holds at
        // that moment.
        return viewModel.state.value
    }

    @Test
    fun `a query shows the server's hits`() {
        // One response for one search; the cast below fails with ClassCastException if the state
        // is anything but Success.
        server.enqueue(MockResponse().setBody(HITS))

        val state = search("kabinet") as SearchState.Success

        // takeRequest returns the request the server recorded for this search.
        val request = server.takeRequest().requestUrl!!
        assertEquals("/search/v2", request.encodedPath)
        assertEquals("kabinet", request.queryParameter("query"))
        // The client adds a count of 100 on its own; only the term came from the caller.
        assertEquals("100", request.queryParameter("count"))
        // Only each hit's id value and title are compared; its intro is not checked.
        assertEquals(listOf("abc123" to "Kabinet valt"), state.results.map { it.id.value to it.title })
    }

    @Test
    fun `an empty query without hits shows no results, and a later failure keeps that as the last good state`() {
        // The first response answers the empty query, and the 500 is kept for the second search.
        server.enqueue(MockResponse().setBody("""{"query": "", "results": []}"""))
        server.enqueue(MockResponse().setResponseCode(500))

        assertEquals(SearchState.NoResults, search(""))
        // The empty query is still sent, as an empty query parameter.
        assertEquals("", server.takeRequest().requestUrl!!.queryParameter("query"))
        // The failed search gives Error with Unknown and keeps the earlier NoResults as its
        // previous state.
        assertEquals(SearchState.Error(SearchStateError.Unknown, SearchState.NoResults), search("kabinet"))
    }

    private companion object {
        /**
         * One article hit, whose id value and title are the pair the first test expects.
         */
        val HITS = """
            {"query": "kabinet", "nrOfHits": 1, "results": [
              {"id": {"type": "article", "value": "abc123"}, "title": "Kabinet valt", "intro": "Het kabinet is gevallen."}
            ]}
        """.trimIndent()
    }
}

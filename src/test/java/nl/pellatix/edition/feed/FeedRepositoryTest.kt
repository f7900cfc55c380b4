/*
 * Runs FeedRepositoryImpl against a MockWebServer, building Retrofit through the app's
 * RetrofitBuilder and JSON setup. A stub network provider reads the connected field, and a mock
 * read history completes the repository. Each test queues one canned response, calls fetchFeed
 * with a path, a list flag and a start position, then checks the request URL and the parsed model:
 * tile order, destinations, nested sections, list teasers or the error type. Click tests pass
 * parsed teasers through teaserClicked into a list of FeedInteraction values.
 */
package nl.pellatix.edition.feed

import android.app.Application
import kotlinx.coroutines.runBlocking
import nl.pellatix.common.network.NetworkStateProvider
import nl.pellatix.domain.NetworkApiException
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.edition.feature.component.FeedInteraction
import nl.pellatix.edition.feature.component.utils.teaserClicked
import nl.pellatix.edition.feed.data.FeedRepositoryImpl
import nl.pellatix.edition.feed.di.FeedDataModule
import nl.pellatix.edition.feed.domain.model.FeedListModel
import nl.pellatix.edition.feed.domain.model.FeedSectionModel
import nl.pellatix.edition.feed.domain.model.teaser.TeaserDestination
import nl.pellatix.edition.feed.domain.model.teaser.element.TeaserTitleElement
import nl.pellatix.edition.feed.domain.model.teaser.single.BasicTeaser
import nl.pellatix.edition.feed.domain.model.tile.AdvertisementTile
import nl.pellatix.edition.feed.domain.model.tile.PushBoxTile
import nl.pellatix.edition.feed.domain.model.tile.TeaserTile
import nl.pellatix.edition.feed.domain.model.tracking.TeaserPositionInFeedData
import nl.pellatix.edition.feed.domain.model.withAllSubSections
import nl.pellatix.edition.game.domain.GameId
import nl.pellatix.edition.list.teaser.domain.ListTeaserItem
import nl.pellatix.edition.list.teaser.ui.teaserClicked
import nl.pellatix.network.di.NetworkModule
import nl.pellatix.network.retrofit.RetrofitBuilder
import nl.pellatix.readhistory.repository.MockReadHistoryRepository
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The feed server's JSON becomes the teaser list the feed screen draws. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeedRepositoryTest {

    /**
     * Never started explicitly: calling url() on it starts it, and tearDown shuts it down after
     * each test.
     */
    private val server = MockWebServer()
    /**
     * Read on every isConnected call, so setting it to false mid-test affects only later fetches.
     */
    private var connected = true

    @After
    fun tearDown() = server.shutdown()

    private fun repository(): FeedRepositoryImpl {
        val client = OkHttpClient()
        // One OkHttpClient is passed for all three client parameters.
        val builder = RetrofitBuilder(client, client, client, NetworkModule().provideJson())
        val network = object : NetworkStateProvider {
            override fun isConnected() = connected
            override fun isOnCellular() = false
        }
        // The base URL is the server's root, so each fetchFeed path, query included, resolves
        // against it.
        return FeedRepositoryImpl(network, FeedDataModule.provideFeedApi(builder, server.url("/")), MockReadHistoryRepository())
    }

    @Test
    fun `a section feed keeps its teasers, ad slot and push box in order`() = runBlocking {
        server.enqueue(MockResponse().setBody(SECTION_FEED))

        // The path brings its own region query; the repository must keep it and add startPosition
        // beside it.
        val result = repository().fetchFeed("feed/v3/home?region=nl", isList = false, startPosition = 0)

        val request = server.takeRequest()
        assertEquals("/feed/v3/home", request.requestUrl!!.encodedPath)
        assertEquals("0", request.requestUrl!!.queryParameter("startPosition"))
        assertEquals("nl", request.requestUrl!!.queryParameter("region"))

        val model = (result as ResultOf.Success).value as FeedSectionModel
        // The ad configuration arrives as a JSON string and is kept as raw text, not parsed.
        assertEquals("{\"slots\":1}", model.advertisementConfigJson)
        val tiles = model.sections.single().tiles!!
        // Three tiles, in the order the JSON lists them: teaser, advertisement, push box.
        assertEquals(3, tiles.size)

        val teaser = (tiles[0] as TeaserTile).teaser as BasicTeaser
        // A shortId with no game identifier becomes an article destination.
        assertEquals(TeaserDestination.Article("abc123"), teaser.teaserDestination)
        assertEquals("Kabinet valt", (teaser.content!!.single() as TeaserTitleElement).value)
        assertEquals("feed_1", (tiles[1] as AdvertisementTile).ad.slotName)
        assertEquals(listOf("Sport"), (tiles[2] as PushBoxTile).pushCategoryBox.pushCategories.map { it.title })
    }

    /** A game teaser opens the game; a teaser's game id wins over its article and URL. */
    @Test
    fun `tapping a teaser opens its game, article, dossier or page in that order of precedence`() = runBlocking {
        // Four teasers, each one step lower in precedence than the one before.
        server.enqueue(MockResponse().setBody(DESTINATIONS_FEED))
        val model = (repository().fetchFeed("feed/v3/puzzels", isList = false, startPosition = 0) as ResultOf.Success).value
        val clicks = mutableListOf<FeedInteraction>()

        (model as FeedSectionModel).sections.single().tiles!!.forEachIndexed { index, tile ->
            (tile as TeaserTile).teaser.teaserClicked(clicks::add, TeaserPositionInFeedData(index + 1, 1, "Puzzels"))
        }

        // Trace: the first teaser has a game identifier and a shortId and opens the game from
        // gameId and publicationId; the second has a shortId and a URL and opens the article; the
        // third and fourth have only URLs and become a dossier click and a plain URL click.
        assertEquals(GameId.Default("sudoku", "p-7"), (clicks[0] as FeedInteraction.GameClick).gameId)
        assertEquals("abc123", (clicks[1] as FeedInteraction.ArticleClick).articleId)
        assertEquals("https://www.example.nl/verkiezingen-storystream", (clicks[2] as FeedInteraction.DossierClick).url)
        assertEquals("https://www.example.nl/over-ons", (clicks[3] as FeedInteraction.UrlClick).url)
        // Exactly one interaction per teaser; positions passed above are 1-based.
        assertEquals(4, clicks.size)
    }

    @Test
    fun `a list feed is read as a list teaser`() = runBlocking {
        server.enqueue(MockResponse().setBody(LIST_FEED))

        // isList true makes the same call parse the response as a list feed, and startPosition 10
        // is sent as the query value.
        val result = repository().fetchFeed("list/v3/sport", isList = true, startPosition = 10)

        assertEquals("10", server.takeRequest().requestUrl!!.queryParameter("startPosition"))
        val list = ((result as ResultOf.Success).value as FeedListModel).listTeaser
        assertEquals(listOf("Oranje wint"), list.listTeasers.map { it.title })
    }

    @Test
    fun `tapping a list teaser's link tracks it as a url without a source brand`() {
        val clicks = mutableListOf<FeedInteraction>()
        // A list item with no short id, only a URL, tapped at position 1 in "Sport".
        ListTeaserItem(null, "https://www.example.nl/over-ons", "Over ons", null, null, image = null, publishedAt = null)
            .teaserClicked(clicks::add, TeaserPositionInFeedData(1, 1, "Sport"), "Sport")

        val tracking = (clicks.single() as FeedInteraction.UrlClick).trackingData
        assertEquals("url", tracking["teaser_type"])
        // Tracking data must mark the tap as a url teaser and carry no source brand value.
        assertEquals(null, tracking["source_brand"])
    }

    @Test
    fun `a failing server and an offline device give errors, not a feed`() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500))
        // A 500 reply must come back as an HTTP error result, not as a thrown exception.
        val serverError = repository().fetchFeed("feed/v3/home", isList = false, startPosition = 0)
        assertTrue((serverError as ResultOf.Error).error is NetworkApiException.NetworkApiHttpException)

        // A new repository reads the same field, so the offline check happens without any request:
        // requestCount stays at 1, the one 500 call.
        connected = false
        val offline = repository().fetchFeed("feed/v3/home", isList = false, startPosition = 0)
        assertTrue((offline as ResultOf.Error).error is NetworkApiException.TimeoutException)
        assertEquals(1, server.requestCount)
    }

    @Test
    fun `sections nested two deep are all in the section list`() = runBlocking {
        server.enqueue(MockResponse().setBody(NESTED_FEED))

        val result = repository().fetchFeed("feed/v3/home", isList = false, startPosition = 0)

        val model = (result as ResultOf.Success).value as FeedSectionModel
        // withAllSubSections flattens the tree with parents before their subsections: home, then
        // sport, then voetbal two levels down.
        assertEquals(listOf("home", "sport", "voetbal"), model.sections.withAllSubSections().map { it.id })
    }

    private companion object {
        /**
         * hasMoreTeasers and lastTeaserNumber are present for parsing but not asserted.
         */
        val SECTION_FEED = """
            {
              "sections": [{
                "id": "home", "name": "Voorpagina", "seoKey": null, "subSections": null,
                "hasMoreTeasers": true, "lastTeaserNumber": 3,
                "tiles": [
                  {"type": "teaser", "teaser": {
                    "type": "basicTeaser", "shortId": "abc123", "externalUrl": null,
                    "backgroundColor": null, "textPosition": null, "textAlignment": null,
                    "imagePosition": null, "publishedAt": "2024-05-01T08:00:00Z",
                    "content": [{"type": "title", "value": "Kabinet valt"}]
                  }},
                  {"type": "advertisement", "ad": {"id": "ad-1", "slotName": "feed_1"}},
                  {"type": "pushCategoryBox", "pushCategoryBox": {
                    "title": "Blijf op de hoogte", "description": "Kies je meldingen",
                    "pushCategories": [{"id": "sport", "title": "Sport"}]
                  }}
                ]
              }],
              "advertisementConfigJson": "{\"slots\":1}"
            }
        """.trimIndent()

        val DESTINATIONS_FEED = """
            {
              "sections": [{
                "id": "puzzels", "name": "Puzzels", "seoKey": null, "subSections": null,
                "tiles": [
                  {"type": "teaser", "teaser": {"type": "basicTeaser", "shortId": "abc999", "externalUrl": null,
                    "gameIdentifier": {"type": "V2", "gameId": "sudoku", "publicationId": "p-7"},
                    "backgroundColor": null, "textPosition": null, "textAlignment": null, "imagePosition": null,
                    "publishedAt": null, "content": []}},
                  {"type": "teaser", "teaser": {"type": "basicTeaser", "shortId": "abc123",
                    "externalUrl": "https://www.example.nl/elders", "backgroundColor": null, "textPosition": null,
                    "textAlignment": null, "imagePosition": null, "publishedAt": null, "content": []}},
                  {"type": "teaser", "teaser": {"type": "basicTeaser", "shortId": null,
                    "externalUrl": "https://www.example.nl/verkiezingen-storystream", "backgroundColor": null,
                    "textPosition": null, "textAlignment": null, "imagePosition": null, "publishedAt": null, "content": []}},
                  {"type": "teaser", "teaser": {"type": "basicTeaser", "shortId": null,
                    "externalUrl": "https://www.example.nl/over-ons", "backgroundColor": null, "textPosition": null,
                    "textAlignment": null, "imagePosition": null, "publishedAt": null, "content": []}}
                ]
              }]
            }
        """.trimIndent()

        /**
         * Only the deepest section holds a teaser; the outer two have empty tiles.
         */
        val NESTED_FEED = """
            {
              "sections": [{
                "id": "home", "name": "Voorpagina", "seoKey": null, "tiles": [],
                "subSections": [{
                  "id": "sport", "name": "Sport", "seoKey": null, "tiles": [],
                  "subSections": [{"id": "voetbal", "name": "Voetbal", "seoKey": null, "subSections": null, "tiles": [
                    {"type": "teaser", "teaser": {"type": "basicTeaser", "shortId": "abc123", "externalUrl": null,
                      "backgroundColor": null, "textPosition": null, "textAlignment": null, "imagePosition": null,
                      "publishedAt": null, "content": []}}
                  ]}]
                }]
              }]
            }
        """.trimIndent()

        /**
         * A list feed has listTeasers at its top level instead of sections.
         */
        val LIST_FEED = """
            {
              "listTeasers": [{
                "shortId": "x1", "externalUrl": null, "title": "Oranje wint", "label": null,
                "subLabel": null, "image": null, "publishedAt": null
              }],
              "hasMoreTeasers": true, "lastTeaserNumber": 20
            }
        """.trimIndent()
    }
}

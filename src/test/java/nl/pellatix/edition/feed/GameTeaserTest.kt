/*
 * Runs three end-to-end taps on game teasers. One MockWebServer, routed by path through a single
 * dispatcher, stands in for the feed, games and paywall servers, and AppServers wraps it for the
 * app during each test. Each test calls tapTeaser, which builds the phone home, routes it to the
 * puzzels feed, finds the clickable node by its title and returns the Intent the tap started. The
 * test then follows that Intent: it builds the next activity itself and picks up each further
 * started activity in order.
 */
package nl.pellatix.edition.feed

import android.webkit.WebView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.AmaliaLaunchIntentsActivity
import nl.garnolin.mcdpg.amalia.auth.core.view.AmaliaAuthGateActivity
import nl.garnolin.mcdpg.amalia.destination.games.MCDPGGamesDestinationFragment
import nl.garnolin.mcdpg.amalia.destination.games.navigation.MCDPGGamesDestinationRoute.Details
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.GamesDestinationPlayerActivity
import nl.garnolin.mcdpg.amalia.game.overlay.ui.GameIdResolverActivity
import nl.garnolin.mcdpg.amalia.games.bff
import nl.garnolin.mcdpg.amalia.games.composeTestTags
import nl.garnolin.mcdpg.amalia.games.gameDetails
import nl.garnolin.mcdpg.amalia.games.gamePublication
import nl.garnolin.mcdpg.amalia.games.legacyGame
import nl.garnolin.mcdpg.amalia.games.publication
import nl.garnolin.mcdpg.amalia.games.waitUntilShown
import nl.garnolin.mcdpg.amalia.media.composeNodes
import nl.garnolin.mcdpg.amalia.media.json
import nl.garnolin.mcdpg.amalia.media.startedActivity
import nl.garnolin.mcdpg.amalia.media.views
import nl.garnolin.mcdpg.amalia.media.waitUntil
import nl.garnolin.mcdpg.amalia.overlay.ui.AmaliaOverlayActivity
import nl.pellatix.edition.AppServers
import nl.pellatix.edition.AppTestRunner
import nl.pellatix.edition.R
import nl.pellatix.edition.application.MainApplication
import nl.pellatix.edition.entertainment.ui.GameDetailsActivity
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.ui.PhoneMainActivity
import nl.pellatix.edition.ui.marketingposition.activity.MarketingPositionPayWallLiveActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * A game teaser in a feed opens its game in the media SDK's games destination: the
 * feed (opened by the router on the phone home) shows the teaser from the feed server, and a tap on
 * it goes through the feed's view model, the feed screen and the router to the game screen. The
 * game's page comes from the games server, through the app's media SDK install, and opens the game's
 * publication in its player behind the auth gate and the paywall; a legacy game with no paywall opens its page in
 * the game overlay.
 */
@RunWith(AppTestRunner::class)
@Config(application = MainApplication::class)
class GameTeaserTest {

    private val server = MockWebServer()
    /**
     * Set in start once the server runs, and closed in stop before the server shuts down.
     */
    private lateinit var servers: AppServers

    @Before
    fun start() {
        server.dispatcher = object : Dispatcher() {
            // Responses are chosen by encoded path alone; only the paywall route also reads the
            // query.
            override fun dispatch(request: RecordedRequest) = when (request.requestUrl!!.encodedPath) {
                "/feed/v3/puzzels" -> MockResponse().setBody(GAME_FEED)
                "/v1/destination/games/sudoku" -> bff(gameDetails("sudoku", "Sudoku", listOf(publication("p-7", "Monday puzzle"))))()
                "/v1/publications/p-7" -> bff(gamePublication("p-7", "sudoku"))()
                "/v1/games/8" -> json("""{"game":${legacyGame("8")}}""")()
                // The paywall server has a paywall for the legacy game only.
                "/zones/game/resolve" -> MockResponse().setBody(if (request.requestUrl!!.queryParameter("contentId") == "7") PAYWALL else AppServers.NO_PAYWALL)
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        // Created after start, so it is handed a server that is already running.
        servers = AppServers(server)
    }

    @After
    fun stop() {
        // Closed in the reverse order of setup.
        servers.close()
        server.shutdown()
    }

    /** Opens the feed on the phone home and taps the teaser titled [title]; returns the screen it starts. */
    private fun tapTeaser(title: String): android.content.Intent {
        val home = Robolectric.buildActivity(PhoneMainActivity::class.java).setup().get()

        // The dispatcher serves GAME_FEED at /feed/v3/puzzels, the feed this destination loads.
        home.router.navigateTo(home, Router.Destination.Feed("puzzels", "Puzzels", isList = false))

        // Runs the navigation's fragment transaction now, so findFragmentById below finds the feed
        // fragment attached.
        home.supportFragmentManager.executePendingTransactions()
        // The ComposeView's first child is cast to ViewRootForTest to reach its semantics owner.
        val feed = (home.supportFragmentManager.findFragmentById(R.id.live_article_feed_container)!!.view as ComposeView).getChildAt(0) as ViewRootForTest
        // The reader taps the teaser once the feed has loaded it (laid out as a frame would: Robolectric draws none).
        lateinit var teaser: SemanticsNode
        waitUntil {
            feed.measureAndLayoutForTest()
            // The merged tree folds child texts into the clickable teaser node, so one node has
            // both the click action and the title.
            feed.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { node ->
                node.config.contains(SemanticsActions.OnClick) && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title }
            }?.also { teaser = it } != null
        }
        // Calls the click action directly, as a touch on the teaser would.
        teaser.config[SemanticsActions.OnClick].action!!.invoke()

        lateinit var started: android.content.Intent
        // nextStartedActivity returns each started Intent once; the wait ends at the first
        // activity the tap starts.
        waitUntil { shadowOf(home).nextStartedActivity?.also { started = it } != null }
        return started
    }

    @Test
    fun `a game teaser of the feed opens its game's publication in the games destination`() {
        val started = tapTeaser("Sudoku")
        // The V2 teaser starts GameDetailsActivity.
        assertEquals(GameDetailsActivity::class.java.name, started.component?.className)
        // The game screen is built from the started Intent, so it gets the extras the router put
        // there.
        val game = Robolectric.buildActivity(GameDetailsActivity::class.java, started).setup().get()
        val destination = game.supportFragmentManager.fragments.single() as MCDPGGamesDestinationFragment
        // Bundle.get is deprecated; the route is read raw and compared with a Standalone route for
        // sudoku with publication p-7 and an empty map.
        @Suppress("DEPRECATION")
        assertEquals(
            Details.Standalone(Details.Id(gameId = "sudoku", publication = Details.Id.Publication("p-7", hashMapOf()))),
            destination.requireArguments().get("ROUTE"),
        )
        // The game's page from the games server; the publication opens in the game's player, once past the gate.
        game.window.decorView.waitUntilShown("Play Sudoku")
        // These four calls expect started activities in this order: the player, the auth gate, the
        // launch-intents activity, then the player again, which is kept.
        startedActivity(GamesDestinationPlayerActivity::class.java)
        startedActivity(AmaliaAuthGateActivity::class.java)
        startedActivity(AmaliaLaunchIntentsActivity::class.java)
        val player = startedActivity(GamesDestinationPlayerActivity::class.java)
        // The share button's test tag shows that the player's Compose content is drawn.
        waitUntil { "ShareButton" in player.window.decorView.composeTestTags() }
        // The game screen hosts the destination and closes when its flow ends.
        destination.onFinish()
        // onFinish must finish the hosting activity.
        assertTrue(game.isFinishing)
    }

    @Test
    fun `a legacy game teaser asks the paywall first, and its paywall shows instead of the game`() {
        // Kruiswoord is the V1 game "7", the only content id that gets a paywall.
        val started = tapTeaser("Kruiswoord")
        assertEquals(MarketingPositionPayWallLiveActivity::class.java.name, started.component?.className)
        // Takes recorded requests with a zero wait until none are left, then requires exactly one
        // paywall resolve among them.
        val paywall = generateSequence { server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS) }.single { it.requestUrl!!.encodedPath == "/zones/game/resolve" }
        // The V1 gameId is sent as the contentId.
        assertEquals("7", paywall.requestUrl!!.queryParameter("contentId"))
    }

    @Test
    fun `a legacy game teaser with no paywall opens the game's page in the game overlay`() {
        // Woordzoeker is the V1 game "8", which gets NO_PAYWALL.
        val started = tapTeaser("Woordzoeker")
        // With no paywall, the tap starts the game id resolver.
        assertEquals(GameIdResolverActivity::class.java.name, started.component?.className)
        // The resolver is built from the started Intent, and it starts the activities checked
        // below.
        Robolectric.buildActivity(GameIdResolverActivity::class.java, started).setup()
        startedActivity(AmaliaAuthGateActivity::class.java)
        startedActivity(AmaliaLaunchIntentsActivity::class.java)
        // Past the gate, the launch intents go on to the overlay.
        val overlay = startedActivity(AmaliaOverlayActivity::class.java)
        // The overlay's sheet hosts the game, and its page (from the games server) loads in the sheet's WebView.
        val sheet = overlay.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().dialog!!.window!!.decorView
        // Waits for the sheet's Compose content and for a WebView whose last loaded URL is the
        // games play page for game 8.
        waitUntil { sheet.composeNodes().isNotEmpty() && sheet.views().filterIsInstance<WebView>().any { shadowOf(it).lastLoadedUrl?.startsWith("https://games.example/play/8") == true } }
    }

    private companion object {
        /**
         * All three teasers have null shortId and externalUrl, so only their game identifier
         * decides where a tap goes: one V2 with a publication, and V1 games 7 and 8.
         */
        val GAME_FEED = """
            {"sections": [{
              "id": "puzzels", "name": "Puzzels", "seoKey": null, "subSections": null,
              "tiles": [{"type": "teaser", "teaser": {"type": "basicTeaser", "shortId": null, "externalUrl": null,
                "gameIdentifier": {"type": "V2", "gameId": "sudoku", "publicationId": "p-7"},
                "backgroundColor": null, "textPosition": null, "textAlignment": null, "imagePosition": null,
                "publishedAt": null, "content": [{"type": "title", "value": "Sudoku"}]}},
                {"type": "teaser", "teaser": {"type": "basicTeaser", "shortId": null, "externalUrl": null,
                "gameIdentifier": {"type": "V1", "gameId": "7"},
                "backgroundColor": null, "textPosition": null, "textAlignment": null, "imagePosition": null,
                "publishedAt": null, "content": [{"type": "title", "value": "Kruiswoord"}]}},
                {"type": "teaser", "teaser": {"type": "basicTeaser", "shortId": null, "externalUrl": null,
                "gameIdentifier": {"type": "V1", "gameId": "8"},
                "backgroundColor": null, "textPosition": null, "textAlignment": null, "imagePosition": null,
                "publishedAt": null, "content": [{"type": "title", "value": "Woordzoeker"}]}}]
            }]}
        """.trimIndent()

        /** A paywall over the content, as the paywall server resolves it. */
        val PAYWALL = """{"reduced":true,"tracking":{"id":"t"},"auth":"anonymous","templates":[
            {"id":"h1","position":"NO_POSITION","html":"<p>Word abonnee</p>","scrollable":false}]}"""
    }
}

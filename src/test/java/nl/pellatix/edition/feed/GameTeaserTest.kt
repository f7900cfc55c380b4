package nl.pellatix.edition.feed

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import nl.garnolin.mcdpg.amalia.destination.games.MCDPGGamesDestinationFragment
import nl.garnolin.mcdpg.amalia.destination.games.navigation.MCDPGGamesDestinationRoute.Details
import nl.garnolin.mcdpg.amalia.media.waitUntil
import nl.pellatix.edition.AppTestRunner
import nl.pellatix.edition.R
import nl.pellatix.edition.application.MainApplication
import nl.pellatix.edition.entertainment.ui.GameDetailsActivity
import nl.pellatix.edition.navigation.Router
import nl.pellatix.edition.ui.PhoneMainActivity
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Issue 12, job 5: a game teaser in a feed opens its game in the media SDK's games destination: the
 * feed (opened by the router on the phone home) shows the teaser from the feed server, and a tap on
 * it goes through the feed's view model, the feed screen and the router to the game screen.
 */
@RunWith(AppTestRunner::class)
@Config(application = MainApplication::class)
class GameTeaserTest {

    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun `a game teaser of the feed opens its game's publication in the games destination`() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.requestUrl!!.encodedPath == "/feed/v3/puzzels") MockResponse().setBody(GAME_FEED) else MockResponse().setResponseCode(404)
        }
        server.start()
        // The feed server is this machine, where the launcher's QA extras put it.
        ApiHostRepoSharedPrefs(RuntimeEnvironment.getApplication().getSharedPreferences("HostSharedPrefs", 0)).bffBaseHost = server.url("/").toString()
        val home = Robolectric.buildActivity(PhoneMainActivity::class.java).setup().get()

        home.router.navigateTo(home, Router.Destination.Feed("puzzels", "Puzzels", isList = false))

        home.supportFragmentManager.executePendingTransactions()
        val feed = (home.supportFragmentManager.findFragmentById(R.id.live_article_feed_container)!!.view as ComposeView).getChildAt(0) as ViewRootForTest
        // The reader taps the teaser once the feed has loaded it (laid out as a frame would: Robolectric draws none).
        lateinit var sudoku: SemanticsNode
        waitUntil {
            feed.measureAndLayoutForTest()
            feed.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true).firstOrNull { node ->
                node.config.contains(SemanticsActions.OnClick) && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Sudoku" }
            }?.also { sudoku = it } != null
        }
        sudoku.config[SemanticsActions.OnClick].action!!.invoke()

        lateinit var started: android.content.Intent
        waitUntil { shadowOf(home).nextStartedActivity?.also { started = it } != null }
        assertEquals(GameDetailsActivity::class.java.name, started.component?.className)
        // Created, not shown: offline, the games destination's page would wait for the games backend with an endless shimmer.
        val game = Robolectric.buildActivity(GameDetailsActivity::class.java, started).create().start().get()
        val destination = game.supportFragmentManager.fragments.single() as MCDPGGamesDestinationFragment
        @Suppress("DEPRECATION")
        assertEquals(
            Details.Standalone(Details.Id(gameId = "sudoku", publication = Details.Id.Publication("p-7", hashMapOf()))),
            destination.requireArguments().get("ROUTE"),
        )
        // The game screen hosts the destination and closes when its flow ends.
        destination.onFinish()
        assertTrue(game.isFinishing)
    }

    private companion object {
        val GAME_FEED = """
            {"sections": [{
              "id": "puzzels", "name": "Puzzels", "seoKey": null, "subSections": null,
              "tiles": [{"type": "teaser", "teaser": {"type": "basicTeaser", "shortId": null, "externalUrl": null,
                "gameIdentifier": {"type": "V2", "gameId": "sudoku", "publicationId": "p-7"},
                "backgroundColor": null, "textPosition": null, "textAlignment": null, "imagePosition": null,
                "publishedAt": null, "content": [{"type": "title", "value": "Sudoku"}]}}]
            }]}
        """.trimIndent()
    }
}

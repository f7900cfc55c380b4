/*
 * Follows the chains of activities that start a game. A request intent opens an activity, which
 * does its work, starts the next intent and finishes. `run` checks that each intent targets the
 * expected activity, runs it until it finishes, and hands back the intent it started next. Backend
 * answers are set per path in `AmaliaTestSdk.responses`, and `authProvider.nextResponse` decides
 * what the login and paywall gate says. Both are set before the chain starts.
 */
package nl.garnolin.mcdpg.amalia.games

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ActivityInfo
import nl.garnolin.mcdpg.amalia.AmaliaTestSdk
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.AmaliaLaunchIntentsActivity
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProviderResponse
import nl.garnolin.mcdpg.amalia.auth.core.view.AmaliaAuthGateActivity
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.GamesDestinationPlayerActivity
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.config.AmaliaGamesDestinationPlayerConfig
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.factory.AmaliaGamesDestinationPlayerResult
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.factory.AmaliaGamesDestinationPlayerResultContract
import nl.garnolin.mcdpg.amalia.game.overlay.ui.GameIdResolverActivity
import nl.garnolin.mcdpg.amalia.game.overlay.ui.GameOverlayFragment
import nl.garnolin.mcdpg.amalia.game.overlay.ui.MCDPGGameOverlayFactory
import nl.garnolin.mcdpg.amalia.game.overlay.ui.MCDPGGameOverlayId
import nl.garnolin.mcdpg.amalia.overlay.ui.AmaliaOverlayLandscapeFullscreenActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Starting a game: from the games destination (a publication) or through the game overlay (a game
 * id), each through the app's login and paywall gate.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GamesPlayerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Each test object installs the SDK once, when the object is built, and keeps the container
     * for resolving the result contract.
     */
    private val koin = AmaliaTestSdk.install(app)

    @After
    fun allowAgain() {
        // The gate's answer is put back to `Allowed` so that a refusal set by one test does not
        // carry over into the next.
        AmaliaTestSdk.authProvider.nextResponse = MCDPGAuthProviderResponse.Success.Allowed
    }

    /** Runs the activity [intent] starts and returns what it started in turn. */
    private fun run(intent: Intent, expected: Class<out Activity>): Intent? {
        // Checking the target first makes a chain that took another turn fail by naming the
        // activity, rather than failing later in an unrelated way.
        assertEquals(expected.name, intent.component?.className)
        val activity = Robolectric.buildActivity(expected, intent).setup().get()
        // Each of these screens starts the next one once its answer is there (the destination player after the publication's fetch), then ends.
        waitUntil { activity.isFinishing }
        // `nextStartedActivity` is null when the activity finished without starting anything,
        // which is what the paywall test checks for.
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun `a publication from the destination is fetched, passes the gate and plays in its orientation`() {
        // The publication's "Landscape" orientation should reach the player as a sensor-landscape
        // request, which the test checks at the end.
        AmaliaTestSdk.responses["/v1/publications/sudoku-1"] = bff(gamePublication("sudoku-1", "sudoku", orientation = "Landscape"))
        val contract = koin.get<AmaliaGamesDestinationPlayerResultContract>()

        val request = contract.createIntent(app, AmaliaGamesDestinationPlayerConfig("sudoku-1", mapOf("level" to "2")))
        // The chain runs from the destination player, which fetches the publication and starts the
        // gate, to the auth gate, to the launcher of queued intents, which starts the player.
        val gate = run(request, GamesDestinationPlayerActivity::class.java)!!
        val launch = run(gate, AmaliaAuthGateActivity::class.java)!!
        val player = run(launch, AmaliaLaunchIntentsActivity::class.java)!!

        // The last intent is built directly rather than through `run`, because the player does not
        // finish on its own.
        val activity = Robolectric.buildActivity(GamesDestinationPlayerActivity::class.java, player).setup().get()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)
        // The "FloatingToolbar" compose test tag appearing shows that the player's UI has been
        // composed.
        waitUntil { "FloatingToolbar" in activity.window.decorView.composeTestTags() }
    }

    @Test
    fun `a game the paywall refuses is not started`() {
        AmaliaTestSdk.responses["/v1/publications/sudoku-2"] = bff(gamePublication("sudoku-2", "sudoku"))
        AmaliaTestSdk.authProvider.nextResponse = MCDPGAuthProviderResponse.Success.NotAllowed
        val contract = koin.get<AmaliaGamesDestinationPlayerResultContract>()

        val gate = run(contract.createIntent(app, AmaliaGamesDestinationPlayerConfig("sudoku-2", null)), GamesDestinationPlayerActivity::class.java)!!

        // With `NotAllowed`, the gate finishes without starting the launch step, so no game is
        // started.
        assertNull(run(gate, AmaliaAuthGateActivity::class.java))
    }

    @Test
    fun `a publication that is gone ends the request with the backend's dialog`() {
        // A 410 answer whose result carries a dialog should be turned into `GamePublicationGone`,
        // with the dialog's title, message and cta in that order.
        AmaliaTestSdk.responses["/v1/publications/old"] = json(
            """{"statusCode":410,"response":"Error","message":"gone","result":{"dialog":{"title":"Too late","message":"This puzzle is gone","cta":"OK"}}}""",
            code = 410,
        )
        val contract = koin.get<AmaliaGamesDestinationPlayerResultContract>()
        val activity = Robolectric.buildActivity(
            GamesDestinationPlayerActivity::class.java,
            contract.createIntent(app, AmaliaGamesDestinationPlayerConfig("old", null)),
        ).setup().get()
        // Here the activity finishes with a result instead of starting the gate, so it is run
        // directly and its result is read.
        waitUntil { activity.isFinishing }

        // `parseResult` maps the activity's result code and result intent back to the contract's
        // result type.
        val result = shadowOf(activity).let { contract.parseResult(it.resultCode, it.resultIntent) }

        assertEquals(AmaliaGamesDestinationPlayerResult.Error.GamePublicationGone("Too late", "This puzzle is gone", "OK"), result)
    }

    @Test
    fun `a game opened through the overlay is resolved, gated and shown in the overlay`() {
        // `isLandscape` true in the legacy game's data is what leads to the landscape fullscreen
        // overlay checked below.
        AmaliaTestSdk.responses["/v1/games/g1"] = json("""{"game":${legacyGame("g1", isLandscape = true)}}""")

        // The overlay request carries the game id "g1", a user id and extra parameters, and it
        // starts at `GameIdResolverActivity`.
        val resolve = MCDPGGameOverlayFactory.create(app, MCDPGGameOverlayId.Game("g1"), "user-1", mapOf("day" to "3"))
        val gate = run(resolve, GameIdResolverActivity::class.java)!!
        val launch = run(gate, AmaliaAuthGateActivity::class.java)!!
        val overlay = run(launch, AmaliaLaunchIntentsActivity::class.java)!!

        assertEquals(AmaliaOverlayLandscapeFullscreenActivity::class.java.name, overlay.component?.className)
        // The overlay activity is told which fragment to show through a Serializable extra, read
        // here with the deprecated getter.
        @Suppress("DEPRECATION")
        assertEquals(GameOverlayFragment::class.java, overlay.getSerializableExtra("EXTRA_FRAGMENT_CLASS"))
    }
}

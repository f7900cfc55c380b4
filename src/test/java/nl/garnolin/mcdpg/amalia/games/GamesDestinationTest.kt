package nl.garnolin.mcdpg.amalia.games

import android.app.Application
import nl.garnolin.mcdpg.amalia.AmaliaTestSdk
import nl.garnolin.mcdpg.amalia.destination.games.MCDPGGamesDestinationFactory
import nl.garnolin.mcdpg.amalia.destination.games.navigation.MCDPGGamesDestinationRoute
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The games destination as the app opens it: its pages show what the games backend (on this
 * machine) serves.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GamesDestinationTest {

    @Test
    fun `the home page lists the backend's games and leads to a bundle, a game's details and explore`() {
        AmaliaTestSdk.install(RuntimeEnvironment.getApplication())
        serveGamesDestination()
        val activity = Robolectric.buildActivity(GamesHostActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MCDPGGamesDestinationFactory().createDestinationFragment(MCDPGGamesDestinationRoute.Home))
            .commitNow()
        val root = activity.window.decorView

        // Today: the daily bundle with its game
        waitUntil { "Logic" in root.composeTexts() && "Sudoku" in root.composeTexts() }

        // The whole bundle
        root.click("SeeAllBundle")
        waitUntil { "Crossword" in root.composeTexts() }

        // A game's details, with its publications
        root.click("Sudoku")
        waitUntil { "Monday puzzle" in root.composeTexts() }

        // Back twice to the home page, then the explore tab with the featured games
        activity.onBackPressedDispatcher.onBackPressed()
        activity.onBackPressedDispatcher.onBackPressed()
        waitUntil { "Logic" in root.composeTexts() }
        root.click("EXPLORE")
        waitUntil { "Popular" in root.composeTexts() && "Crossword" in root.composeTexts() }
    }
}

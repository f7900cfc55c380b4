/*
 * Opens the games destination's home fragment in a host activity while a local games backend
 * serves the data. It then walks the pages by clicking texts and pressing back. Before each next
 * step it waits until the expected texts are shown, so each step acts on a page whose content has
 * loaded.
 */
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
        root.waitUntilShown("Logic", "Sudoku")

        // The whole bundle
        root.click("SeeAllBundle")
        root.waitUntilShown("Crossword")

        // A game's details, with its introduction
        root.click("Sudoku")
        root.waitUntilShown("Play Sudoku")

        // Back twice to the home page, then the explore tab with the featured games
        activity.onBackPressedDispatcher.onBackPressed()
        activity.onBackPressedDispatcher.onBackPressed()
        root.waitUntilShown("Logic")
        // "ALLE SPELLEN" is the tab label that leads to the explore page.
        root.click("ALLE SPELLEN")
        root.waitUntilShown("Popular", "Crossword")
    }
}

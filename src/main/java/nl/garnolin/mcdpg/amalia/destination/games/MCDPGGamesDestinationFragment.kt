package nl.garnolin.mcdpg.amalia.destination.games

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import nl.garnolin.mcdpg.amalia.destination.common.ui.MCDPGDestinationFragment
import nl.garnolin.mcdpg.amalia.destination.games.navigation.MCDPGGamesDestinationRoute

/**
 * A Fragment that hosts the games destination Composable screen.
 *
 * This Fragment is responsible for initializing and displaying the main game UI within
 * a Jetpack Compose environment using the provided [MCDPGGamesDestinationRoute].
 *
 */
class MCDPGGamesDestinationFragment : MCDPGDestinationFragment() {

    /**
     * The route is resolved lazily on first access, which happens inside setContent, after the
     * arguments are attached. Missing arguments and a value under "ROUTE" of the wrong type both
     * fail with IllegalArgumentException.
     */
    private val route: MCDPGGamesDestinationRoute by lazy {
        arguments?.let {
            try {
                // A missing "ROUTE" key yields null, and casting null to this non-null type throws
                // a NullPointerException instead of a ClassCastException, so it is not converted
                // by the catch below.
                it["ROUTE"] as MCDPGGamesDestinationRoute
            } catch (e: ClassCastException) {
                throw IllegalArgumentException("ROUTE argument is required.")
            }
        } ?: throw IllegalArgumentException("No arguments passed")
    }

    /**
     * Creates the view for this fragment, setting the Compose content using the
     * MCDPGGamesDestination composable function.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        // The view is a Compose host with no XML layout; onFinish from the base fragment is passed
        // down so the composable can close the destination.
        return ComposeView(context = requireContext()).apply {
            setContent {
                MCDPGGamesDestination(
                    route,
                    ::onFinish
                )
            }
        }
    }
}

/*
 * Holds the error from the last player result as Compose state, so the host recomposes and shows
 * or hides its dialog when the error changes.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.player

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.factory.AmaliaGamesDestinationPlayerResult

internal class GamePlayerHostViewModel : ViewModel() {

    var viewState by mutableStateOf(GamePlayerHostViewState())
        private set

    /**
     * Clears the error only if it is still the current one, so a late dismissal cannot wipe a
     * newer error.
     */
    fun onErrorConsumed(error: AmaliaGamesDestinationPlayerResult.Error) {
        if (viewState.error == error) {
            viewState = viewState.copy(
                error = null,
            )
        }
    }

    /**
     * Any error replaces the previous one, while a success leaves the state unchanged.
     */
    fun onResultReceived(result: AmaliaGamesDestinationPlayerResult) {
        // Right now, there's no need to handle success results
        when (result) {
            is AmaliaGamesDestinationPlayerResult.Success -> Unit
            is AmaliaGamesDestinationPlayerResult.Error -> {
                viewState = viewState.copy(
                    error = result,
                )
            }
        }
    }
}

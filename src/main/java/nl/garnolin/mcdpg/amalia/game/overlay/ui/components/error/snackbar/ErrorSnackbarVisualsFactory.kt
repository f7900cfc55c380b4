/*
 * Chooses snackbar visuals for a throwable. Game-not-found and genre-not-found errors get
 * not-found visuals, and a rejected ad reward gets reward-rejected visuals. Every other throwable
 * goes to the shared visuals factory.
 */
package nl.garnolin.mcdpg.amalia.game.overlay.ui.components.error.snackbar

import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.common.compose.snackbar.AmaliaSnackbarVisuals
import nl.garnolin.mcdpg.amalia.common.compose.snackbar.AmaliaSnackbarVisualsFactory
import nl.garnolin.mcdpg.amalia.game.data.domain.model.exception.AmaliaGameNotFoundException
import nl.garnolin.mcdpg.amalia.game.data.domain.model.exception.AmaliaGenreNotFoundException
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameException

internal class ErrorSnackbarVisualsFactory(
    private val visualsFactory: AmaliaSnackbarVisualsFactory,
    private val stringProvider: StringProvider
) {
    public fun createFrom(e: Throwable): AmaliaSnackbarVisuals {
        // The checks run in order and return early, so the first matching case wins and later
        // checks are not reached.
        if (e is AmaliaGameNotFoundException || e is AmaliaGenreNotFoundException) {
            return NotFoundSnackbarVisuals(stringProvider)
        }
        if (e is AmaliaGameException.GameException.AdRewardRejected) {
            return RewardRejectedSnackbarVisuals(stringProvider)
        }
        return visualsFactory.createFrom(e)
    }
}

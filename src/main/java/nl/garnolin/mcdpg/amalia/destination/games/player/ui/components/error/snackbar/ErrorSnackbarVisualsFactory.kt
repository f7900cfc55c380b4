/*
 * Maps a throwable to snackbar visuals: two domain exceptions get their own visuals classes, and
 * everything else goes to the shared visuals factory. The string provider is passed into each
 * specific class, which resolves its texts when it is constructed.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui.components.error.snackbar

import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.common.compose.snackbar.AmaliaSnackbarVisuals
import nl.garnolin.mcdpg.amalia.common.compose.snackbar.AmaliaSnackbarVisualsFactory
import nl.garnolin.mcdpg.amalia.destination.games.data.domain.exception.AmaliaGamePublicationNotFoundException
import nl.garnolin.mcdpg.amalia.game.player.gameview.data.AmaliaGameException

/**
 * Factory to create [AmaliaSnackbarVisuals] from throwables.
 */
internal class ErrorSnackbarVisualsFactory(
    private val visualsFactory: AmaliaSnackbarVisualsFactory,
    private val stringProvider: StringProvider
) {

    /**
     * Creates [AmaliaSnackbarVisuals] based on the given error [Throwable].
     */
    fun createFrom(e: Throwable): AmaliaSnackbarVisuals {
        return when (e) {
            is AmaliaGamePublicationNotFoundException -> {
                NotFoundSnackbarVisuals(stringProvider)
            }
            is AmaliaGameException.GameException.AdRewardRejected -> {
                RewardRejectedSnackbarVisuals(stringProvider)
            }
            else -> {
                // Any other throwable, including subclasses of the types not listed above, falls
                // back to the shared factory, so its visuals follow that factory's own rules.
                visualsFactory.createFrom(e)
            }
        }
    }
}

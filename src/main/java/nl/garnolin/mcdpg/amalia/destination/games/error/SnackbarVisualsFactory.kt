/*
 * Hands each throwable unchanged to the shared common factory to turn it into snackbar visuals.
 */
package nl.garnolin.mcdpg.amalia.destination.games.error

import nl.garnolin.mcdpg.amalia.common.compose.snackbar.AmaliaSnackbarVisuals
import nl.garnolin.mcdpg.amalia.common.compose.snackbar.AmaliaSnackbarVisualsFactory

internal class SnackbarVisualsFactory(private val visualsFactory: AmaliaSnackbarVisualsFactory) {
    fun createFrom(e: Throwable): AmaliaSnackbarVisuals = visualsFactory.createFrom(e)
}

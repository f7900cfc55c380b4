/*
 * Supplies a shared composable that renders each snackbar by handing its SnackbarData to
 * AmaliaSnackbar.
 */
package nl.garnolin.mcdpg.amalia.destination.games.player.ui.components

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.common.compose.snackbar.AmaliaSnackbar

/**
 * A top-level value is one instance, so every caller passing it gets the same lambda reference.
 */
internal val `snackbarLambda`: @Composable (SnackbarData) -> Unit =
    @Composable { snackBarData ->
        AmaliaSnackbar(
            snackBarData,
        )
    }

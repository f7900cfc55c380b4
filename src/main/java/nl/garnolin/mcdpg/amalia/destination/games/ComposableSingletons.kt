package nl.garnolin.mcdpg.amalia.destination.games

import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import nl.garnolin.mcdpg.amalia.common.compose.snackbar.AmaliaSnackbar

// Snackbar content shown by the games destination root.
internal val rootSnackbar: @Composable (SnackbarData) -> Unit = { snackBarData: SnackbarData ->
    AmaliaSnackbar(
        snackBarData = snackBarData
    )
}

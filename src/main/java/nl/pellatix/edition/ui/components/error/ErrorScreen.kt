/*
 * Shows an error as an indefinite snackbar and, unless disabled, as a full-size illustration.
 * Message and action strings are resolved from resources on every composition, but only the error
 * id restarts the snackbar effect.
 */
package nl.pellatix.edition.ui.components.error

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.viewdata.resources

@Composable
fun ErrorScreen(
    modifier: Modifier = Modifier,
    viewData: ErrorViewData,
    snackbarHostState: SnackbarHostState,
    mustShowImage: Boolean = true
) {
    val resources = resources()
    val messageText = viewData.message(resources)
    // A null action text leaves the snackbar without an action button.
    val actionText = viewData.actionText?.invoke(resources)
    // A new error id replaces any snackbar still on screen
    LaunchedEffect(viewData.id) {
        snackbarHostState.currentSnackbarData?.dismiss()
        // The label and message were captured when this id first launched, so later text changes
        // under the same id are not shown.
        snackbarHostState.showSnackbar(
            message = messageText,
            actionLabel = actionText,
            duration = SnackbarDuration.Indefinite
        )
    }
    if (mustShowImage) {
        // The caller's modifier is chained after the fill and the 52 dp padding.
        Image(
            painter = painterResource(id = viewData.illustration),
            contentDescription = messageText,
            modifier = Modifier
                .fillMaxSize()
                .padding(52.dp)
                .then(modifier)
        )
    }
}

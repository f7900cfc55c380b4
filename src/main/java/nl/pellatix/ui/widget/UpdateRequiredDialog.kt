/*
 * A blocking alert whose only button runs the caller's callback. The empty onDismissRequest keeps
 * back presses and outside taps from closing it. The texts are read through the passed Context
 * rather than the composition's resources.
 */
package nl.pellatix.ui.widget

import android.content.Context
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import nl.pellatix.edition.common.ui.R

/**
 * Tells the reader this version of the app is no longer served; the only way on is the store. It
 * cannot be dismissed.
 */
@Composable
fun UpdateRequiredDialog(context: Context, onUpdateAppButtonClick: () -> Unit) {
    AlertDialog(
        onDismissRequest = {},
        title = { Text(context.getString(R.string.AppUpdateRequired_title)) },
        text = { Text(context.getString(R.string.AppUpdateRequired_message)) },
        confirmButton = {
            TextButton(onClick = onUpdateAppButtonClick) { Text(context.getString(R.string.AppUpdateRequired_toPlayStore)) }
        },
    )
}

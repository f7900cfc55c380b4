/*
 * Shows a Material alert dialog whose visibility is held in a MutableState the caller owns and
 * shares. The caller sets the flag to true to open it, and every way of closing it sets the flag
 * back to false. The title, description and both button labels are optional, and both buttons have
 * a transparent background.
 */
package nl.pellatix.ui.compose.dialog

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import nl.pellatix.ui.compose.AppTheme

/**
 * Each button calls its optional action before clearing the flag, so the action runs while the
 * dialog is still marked visible. A null label leaves that button empty but still clickable. The
 * same elevation and border apply to both buttons.
 */
@Composable
fun AlertDialogCompose(
    isVisible: MutableState<Boolean>,
    title: String? = null,
    description: String? = null,
    confirmButtonText: String? = null,
    dismissButtonText: String? = null,
    confirmButtonAction: (() -> Unit)? = null,
    dismissButtonAction: (() -> Unit)? = null,
    confirmFontColor: Color = AppTheme.colors.colorPrimary,
    dismissFontColor: Color = AppTheme.colors.textPrimary,
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
) {
    // When the flag is false nothing is composed, so changing the flag makes the dialog appear or
    // disappear on the next recomposition.
    if (isVisible.value) {
        // Closing the dialog from outside the buttons only clears the flag and runs neither button
        // action.
        AlertDialog(
            onDismissRequest = { isVisible.value = false },
            confirmButton = {
                Button(
                    onClick = {
                        confirmButtonAction?.invoke()
                        isVisible.value = false
                    },
                    elevation = elevation,
                    border = border,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Transparent,
                        contentColor = confirmFontColor,
                    ),
                    content = { confirmButtonText?.let { Text(text = confirmButtonText) } }
                )
            },
            dismissButton = {
                Button(
                    onClick = {
                        dismissButtonAction?.invoke()
                        isVisible.value = false
                    },
                    elevation = elevation,
                    border = border,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Transparent,
                        contentColor = dismissFontColor,
                    ),
                    content = { dismissButtonText?.let { Text(text = dismissButtonText) } }
                )
            },
            title = {
                title?.let { Text(text = title, fontSize = 16.sp, fontWeight = FontWeight.Medium) }
            },
            text = {
                description?.let { Text(text = description, fontSize = 12.sp) }
            },
        )
    }
}

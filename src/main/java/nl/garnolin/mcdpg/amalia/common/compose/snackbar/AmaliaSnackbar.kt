/*
 * Shows one Material 3 snackbar for the given SnackbarData, with the message as content and the
 * action label as an uppercase button on the same line. Colors come from
 * LocalAmaliaSnackbarColors, and the tablet check comes from a HardwareInfo fetched from the Koin
 * context on each composition. Tapping the button calls performAction on the data, which ends the
 * pending showSnackbar call with ActionPerformed.
 */
package nl.garnolin.mcdpg.amalia.common.compose.snackbar

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.di.AmaliaKoinContext
import nl.garnolin.mcdpg.amalia.util.platform.device.HardwareInfo

/**
 * AmaliaSnackbar.
 *
 * @param snackBarData The snackbar data (type and state)
 */
@Composable
internal fun AmaliaSnackbar(snackBarData: SnackbarData) {
    val colors = LocalAmaliaSnackbarColors.current
    val hardwareInfo: HardwareInfo = AmaliaKoinContext.instance
        .requireKoin("Inject koin instances")
        .get<HardwareInfo>()
    val snackbarBackground = colors.background

    // Tablets cap the width at 355dp. Dp.Unspecified as the max leaves the width unconstrained, so
    // on phones the snackbar takes whatever width its host allows.
    val snackbarWidth = if (hardwareInfo.isTabletSize) 355.dp else Dp.Unspecified

    // The 64dp minimum height applies even when the message is one short line.
    val snackbarMinHeight = 64.dp
    // Vertical padding applies only to the message text. The button sets its own vertical padding.
    val snackbarVerticalPadding = 10.dp
    // Used three times: as the button's vertical margin, as its gap from the message, and as its
    // horizontal content padding. Changing it affects all three.
    val attentionPadding = 10.dp
    val attentionShape = RoundedCornerShape(5.dp)

    Snackbar(
        modifier = Modifier
            .widthIn(
                max = snackbarWidth,
            )
            .heightIn(
                min = snackbarMinHeight,
            ),
        containerColor = snackbarBackground,
        action = {
            Button(
                modifier = Modifier
                    .padding(vertical = attentionPadding)
                    .padding(start = attentionPadding),
                onClick = snackBarData::performAction,
                shape = attentionShape,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colors.buttonBackground,
                    contentColor = colors.buttonText,
                ),
                contentPadding = PaddingValues(horizontal = attentionPadding, vertical = 0.dp),
            ) {
                // A null actionLabel becomes an empty string, so the button still shows, just
                // without text. Both visuals classes here always set a label.
                Text(
                    text = (snackBarData.visuals.actionLabel ?: "").uppercase(),
                    color = colors.buttonText,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        },
        actionOnNewLine = false,
        content = {
            Text(
                text = snackBarData.visuals.message,
                modifier = Modifier.padding(vertical = snackbarVerticalPadding),
                color = colors.text,
                style = MaterialTheme.typography.labelMedium,
            )
        },
    )
}

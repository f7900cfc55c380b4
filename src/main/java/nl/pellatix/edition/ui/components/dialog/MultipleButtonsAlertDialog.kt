/*
 * Shows a Material 3 dialog whose card stacks a centered title, body text and a column of
 * full-width buttons built from a list of button view data. Each button's background colour and
 * shape come from the helpers below, with its shape chosen by its position in the list. Button and
 * text colours fall back to theme colours when the view data leaves them null.
 */
package nl.pellatix.edition.ui.components.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.ui.components.modifier.clickableWithBounce
import nl.pellatix.edition.ui.components.system.colors.invoke
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.edition.viewdata.RawColor
import nl.pellatix.edition.viewdata.ViewDataString

/**
 * Only back presses or taps outside the dialog reach onDismissRequest, because button clicks call
 * just the button's own onClick, so closing the dialog after a button press is left to that
 * callback.
 */
@Composable
fun MultipleButtonsAlertDialog(
    title: ViewDataString,
    text: ViewDataString,
    buttons: List<AlertButtonViewData>,
    onDismissRequest: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = Modifier,
    ) {
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = MaterialTheme.shapes.extraLarge,
            colors = CardDefaults.cardColors(
                containerColor = MaterialTheme.colorScheme.surface
            )
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title(),
                    color = MaterialTheme.colorScheme.onSurface,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.headlineSmall,
                )

                Spacer(modifier = Modifier.height(Spacing.x200))
                Text(
                    text = text(),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyMedium
                )

                Spacer(modifier = Modifier.height(Spacing.x300))
                // Padding comes before the clickable and the background, so each button's
                // background and touch area are inset by 1dp, leaving a 2dp gap between
                // neighbouring buttons.
                buttons.forEachIndexed { index, data ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(1.dp)
                            .clickableWithBounce(onClick = { data.onClick() })
                            .background(
                                color = getButtonColor(color = data.buttonColor),
                                shape = getButtonShape(index, buttons.size)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = data.text(),
                            modifier = Modifier.padding(12.dp),
                            color = data.textColor ?: MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.labelLarge
                        )
                    }
                }
            }
        }
    }
}

/**
 * A null colour gives the theme's primary colour at 10% alpha instead of an opaque fill.
 */
@Composable
fun getButtonColor(color: RawColor?): Color =
    color?.invoke() ?: MaterialTheme.colorScheme.primary.copy(alpha = 0.1f)

/**
 * Index 0 is checked first, so a lone button (count 1) gets the top shape. With count 3, indexes
 * 0, 1 and 2 get the top, middle and bottom shapes in that order.
 */
@Composable
fun getButtonShape(index: Int, count: Int): CornerBasedShape =
    if (index == 0) {
        // Top button
        getTopButtonShape()
    } else if (index == count - 1) {
        // Bottom button
        getBottomButtonShape()
    } else {
        // Center buttons
        getMiddleButtonShape()
    }

/**
 * Keeps the medium top corners and swaps the bottom corners for extraSmall ones, so the first
 * button meets the one below with small corners.
 */
@Composable
private fun getTopButtonShape() =
    MaterialTheme.shapes.medium.copy(
        bottomStart = MaterialTheme.shapes.extraSmall.bottomStart,
        bottomEnd = MaterialTheme.shapes.extraSmall.bottomEnd
    )

/**
 * The mirror of the top shape: medium bottom corners and extraSmall top corners.
 */
@Composable
private fun getBottomButtonShape() =
    MaterialTheme.shapes.medium.copy(
        topStart = MaterialTheme.shapes.extraSmall.topStart,
        topEnd = MaterialTheme.shapes.extraSmall.topEnd
    )

/**
 * All four corners are extraSmall, so middle buttons sit between their neighbours with only small
 * rounding.
 */
@Composable
private fun getMiddleButtonShape() =
    MaterialTheme.shapes.extraSmall

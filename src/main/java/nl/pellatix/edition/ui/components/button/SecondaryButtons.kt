/*
 * Renders a full-width, 42 dp tall outlined button with a 1 dp border in the theme's primary
 * foreground colour, taking its shape, colours and label style from SecondaryButtonStyle and
 * passing clicks straight to the caller's onClick.
 */
package nl.pellatix.edition.ui.components.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.ui.components.system.AppTheme

@Composable
fun SecondaryButton(modifier: Modifier = Modifier, text: String, onClick: () -> Unit) {
    // remember keeps one MutableInteractionSource across recompositions, so pressed and focus
    // state survive redraws.
    val interactionSource =
            remember { MutableInteractionSource() } // Defines the interaction  state

    // Height and full width are chained after the caller's modifier, and noElevation() removes the
    // shadow so the border alone outlines the button.
    OutlinedButton(
            onClick = onClick,
            modifier = modifier.height(42.dp).fillMaxWidth(),
            shape = SecondaryButtonStyle.backgroundShape,
            colors = SecondaryButtonStyle.backgroundButtonDefaults,
            elevation = noElevation(),
            border = BorderStroke(1.dp, AppTheme.colors.foregroundPrimary),
            interactionSource =
                    interactionSource, // Used to connect the interaction source state to the
                    // button
    ) {
        // Align is available because the button's content lives in a RowScope, and the 16 dp side
        // padding keeps the label clear of the border.
        Text( // Display a text string that the users can see on the screen,
                text = text,
                modifier =
                        Modifier.align(Alignment.CenterVertically)
                                .padding(
                                        start = 16.dp,
                                        end = 16.dp
                                ),
                style = SecondaryButtonStyle.buttonTextStyle
        )
    }
}

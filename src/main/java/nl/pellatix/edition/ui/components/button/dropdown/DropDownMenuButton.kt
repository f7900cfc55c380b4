/*
 * Draws a rounded outlined button holding a primary label, an optional secondary label and a
 * tinted down-arrow icon. Both labels come from DropDownMenuButtonViewData as functions that are
 * resolved against resources() while composing. The button only reports taps through onClick, so
 * any menu it opens must be shown by the caller.
 */
package nl.pellatix.edition.ui.components.button.dropdown

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.foundation.ui.components.R
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.edition.viewdata.resources

@Composable
fun DropDownMenuButton(
        modifier: Modifier = Modifier,
        viewData: DropDownMenuButtonViewData,
        onClick: () -> Unit
) {
    // Only the height is fixed here, so the width comes from the caller's modifier or else from
    // the content.
    OutlinedButton(
            onClick = onClick,
            modifier = modifier.height(Spacing.x400),
            shape = RoundedCornerShape(Spacing.x600),
            colors =
                    ButtonDefaults.buttonColors(
                            containerColor = AppTheme.colors.backgroundPrimary,
                            contentColor = AppTheme.colors.onSecondary
                    ),
            border =
                    BorderStroke(
                            width = Spacing.x0125,
                            color = AppTheme.colors.buttonBoarder
                    ),
            contentPadding = PaddingValues(horizontal = Spacing.x200)
    ) {
        // SpaceBetween pushes the label group and the arrow apart only when the button is wider
        // than its content, for example when the caller sets a fixed width.
        Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
            ) {
                // The primary label is limited to one line and ends in an ellipsis when it is too
                // long, so the button never grows taller.
                Text(
                        text = viewData.primaryText.invoke(resources()),
                        style = viewData.primaryTextStyle,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                )

                // The secondary text and its style must both be set. If either is null, the spacer
                // and the secondary label are skipped.
                if (viewData.secondaryText != null &&
                                viewData.secondaryTextStyle != null
                ) {
                    Spacer(Modifier.width(Spacing.x025))
                    // Unlike the primary label, this text has no line limit or ellipsis.
                    Text(
                            text = viewData.secondaryText.invoke(resources()),
                            style = viewData.secondaryTextStyle
                    )
                }
            }

            // The arrow is decorative, so its contentDescription is null and accessibility
            // services skip it. The tint recolours the drawable in the theme's foreground colour.
            Image(
                    modifier = Modifier.padding(
                        start = 4.dp
                    ),
                    painter = painterResource(R.drawable.arrow_down),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(AppTheme.colors.foregroundPrimary)
            )
        }
    }
}

/*
 * Draws a list item's number as centred primary-colour text inside a filled box. The box's size
 * comes from the theme's dimension for the current screen size, and its shape is a circle or a
 * rectangle by isImageRound. The caller's modifier comes first in the chain.
 */
package nl.pellatix.edition.list.teaser.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.ui.compose.AppTheme as UiAppTheme

/**
 * The position of an item in a numbered list, in place of its image; it moves down a step when the
 * item shows a sub label above its title.
 */
@Composable
fun ListTeaserItemViewNumberedImage(
    number: Int,
    modifier: Modifier = Modifier,
    showSubLabel: Boolean,
    isImageRound: Boolean,
) {
    // Padding sits before size, so the top offset is added outside the sized, coloured box: the
    // shape moves down by Spacing.x100 and keeps its full size.
    Box(
        modifier = modifier
            .padding(top = if (showSubLabel) Spacing.x100 else 0.dp)
            .size(AppTheme.dimensions.listTeaserItemNumberImageSize.get(AppTheme.size))
            .background(
                color = UiAppTheme.colors.listTeaserNumberedImageBackgroundColor,
                shape = if (isImageRound) CircleShape else RectangleShape,
            ),
        contentAlignment = Alignment.Center,
    ) {
        Text(text = number.toString(), color = UiAppTheme.colors.textPrimary)
    }
}

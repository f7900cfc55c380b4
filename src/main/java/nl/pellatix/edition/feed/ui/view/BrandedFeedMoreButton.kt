/*
 * Draws the feed's more button unoutlined but framed by a 1 dp border in the theme's primary text
 * colour.
 */
package nl.pellatix.edition.feed.ui.view

import androidx.compose.foundation.border
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.feed.ui.FeedMoreButtonState
import nl.pellatix.ui.compose.AppTheme

@Composable
fun BrandedFeedMoreButton(state: FeedMoreButtonState, title: String?, onClick: () -> Unit) {

    // The border comes from the modifier, so it stays even with isOutlined set to false.
    FeedMoreButton(
        state = state,
        title = title,
        isOutlined = false,
        modifier = Modifier.border(width = 1.dp, color = AppTheme.colors.textPrimary),
        onClick = onClick
    )
}

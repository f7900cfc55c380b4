/*
 * Draws the feed's load-more button from its state. The loading state swaps the label for a
 * spinner and disables the click; any other state shows the label. An optional outline and the
 * caller's modifier sit between fixed outer and inner padding.
 */
package nl.pellatix.edition.feed.ui.view

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.R
import nl.pellatix.edition.feed.ui.FeedMoreButtonState
import nl.pellatix.edition.ui.components.modifier.clickableWithBounce
import nl.pellatix.ui.compose.AppTheme

/**
 * The button under a feed that loads its next teasers ("meer <title>"); it shows a spinner and
 * ignores taps while loading.
 */
@Composable
fun FeedMoreButton(
    state: FeedMoreButtonState,
    title: String?,
    isOutlined: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Modifier order matters here. The 16 dp padding sits outside the border and the tap area, and
    // the 12 dp padding sits inside them, so taps count only within the border.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .then(modifier)
            .then(if (isOutlined) Modifier.border(1.dp, AppTheme.colors.textPrimary) else Modifier)
            .clickableWithBounce(enabled = state != FeedMoreButtonState.Loading, onClick = onClick)
            .padding(12.dp),
        contentAlignment = Alignment.Center,
    ) {
        if (state == FeedMoreButtonState.Loading) {
            // The spinner has a fixed 20 dp size and uses the text colour.
            CircularProgressIndicator(modifier = Modifier.size(20.dp), color = AppTheme.colors.textPrimary)
        } else {
            // A null title leaves only the resource text. A title is joined after one space, so
            // "Sport" gives the resource text followed by " Sport".
            Text(
                text = listOfNotNull(stringResource(R.string.Feed_More_Button), title).joinToString(" "),
                color = AppTheme.colors.textPrimary,
            )
        }
    }
}

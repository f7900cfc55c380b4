/*
 * Draws a row's "open" button inside an animated-visibility scope. Its colour, shape, padding and
 * text style come from the screen's style object, and a tap calls the given onClick.
 */
package nl.pellatix.edition.ui.editionarchive

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.R

/**
 * Clickable "open" button shown on a row.
 */
internal class EditionItemRowOpenButton(
    private val onClick: () -> Unit
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The cast means getStyle must return an EomArchiveStyles here, or a ClassCastException is
        // thrown.
        val styles = EditionArchiveScreens.getStyle() as EomArchiveStyles
        // Modifier order matters here. The background is drawn first, so it covers the padded
        // area. Because clickable comes after the padding, only the inner area reacts to taps.
        Box(
            modifier = Modifier
                .background(color = styles.openButtonColor, shape = styles.openButtonShape)
                .padding(styles.openButtonPadding)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = stringResource(id = R.string.Archive_list_open),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(vertical = 0.dp, horizontal = 0.dp),
                style = styles.openButtonTextStyle
            )
        }
    }
}

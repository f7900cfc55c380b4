/*
 * Draws a 64 dp top bar for the game overlay, taking every color and icon from the current overlay
 * theme. A close button always sits at the start. A share button sits at the far end only while a
 * share callback is supplied, and it fades in or out as that callback changes between non-null and
 * null. The caller's modifier is applied before the full-width and height settings.
 */
package nl.garnolin.mcdpg.amalia.game.overlay.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.strings.provideString
import nl.garnolin.mcdpg.amalia.game.overlay.ui.theme.LocalGameOverlayTheme

/**
 * Passing null for onShare is how a caller hides sharing, so recomposing with a different value
 * shows or hides the button.
 */
@Composable
fun Toolbar(
    onClose: () -> Unit,
    onShare: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // This is read during composition, so a different theme provided above this point changes all
    // the colors and icons below.
    val theme = LocalGameOverlayTheme.current

    Surface(
        modifier = modifier
            .fillMaxWidth()
            .height(64.dp),
        color = theme.colors.toolbar.background,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box {
                IconButton(onClick = onClose) {
                    Icon(
                        imageVector = ImageVector.vectorResource(theme.icons.closeIconRes),
                        contentDescription = provideString(StringKey.Common.ContentDescription.Back),
                        tint = theme.colors.toolbar.closeIcon,
                    )
                }
            }
            // Takes all the leftover width, which pushes the share button to the end even though
            // the row arranges from the start.
            Spacer(Modifier.weight(1f))
            AnimatedVisibility(
                visible = onShare != null,
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // Gives the button a non-null click handler, and leaves the content empty whenever
                // onShare is null.
                onShare?.let {
                    Box {
                        IconButton(onClick = it) {
                            Icon(
                                imageVector = ImageVector.vectorResource(theme.icons.shareIconRes),
                                contentDescription = provideString(StringKey.Common.ContentDescription.Share),
                                tint = theme.colors.toolbar.shareIcon,
                            )
                        }
                    }
                }
            }
        }
    }
}

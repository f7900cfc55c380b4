/*
 * Holds two composable lambdas as static fields: a close icon and a sample ActionDialog layout.
 * The close icon draws a vector drawable in a dark gray tint, with a content description looked up
 * through LocalStringProvider. The sample wraps ActionDialog in a box with a minimum size and
 * passes it fixed Dutch texts, an icon and empty callbacks, with the close button shown.
 */
package nl.garnolin.mcdpg.amalia.destination.games.common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import nl.garnolin.mcdpg.amalia.assets.strings.StringKey
import nl.garnolin.mcdpg.amalia.common.compose.color.AmaliaColors
import nl.garnolin.mcdpg.amalia.common.compose.strings.LocalStringProvider
import nl.garnolin.mcdpg.amalia.destination.games.R

internal object ComposableSingletonsActionDialogKt {
    @JvmField
    internal var closeIcon: @Composable() () -> Unit =
        @Composable {
            Icon(
                imageVector = ImageVector.vectorResource(id = R.drawable.mcdpg_ic_close),
                contentDescription = LocalStringProvider.current.getString(StringKey.Common.ContentDescription.Close),
                tint = AmaliaColors.grayExtraDark,
            )
        }

    // Sample dialog content with placeholder texts
    @JvmField
    internal var actionDialogPreview: @Composable() () -> Unit =
        @Composable {
            Box(
                modifier = Modifier
                    .widthIn(min = 250.dp)
                    .heightIn(min = 200.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                // Both callbacks are empty, so tapping the CTA or dismissing the dialog does
                // nothing in this sample.
                ActionDialog(
                    ctaText = "Betalen",
                    title = "Ben je er klaar voor? \uD83D\uDCB0",
                    message = "Ontdek onze super coole spellen omgeving. Graag betalen ook. Je hebt nooit geen geld." +
                        " No Money!? Hierrrrrr",
                    onCtaClick = {},
                    onDismiss = {},
                    ctaIcon = ImageVector.vectorResource(id = R.drawable.mcdpg_paused_circle_icon),
                    isCloseButtonVisible = true,
                )
            }
        }
}

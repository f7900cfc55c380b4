/*
 * Draws a full-width horizontal rule broken in the middle by a drawable. Two BrandedDivider
 * segments, each with weight 1f, split whatever width the image leaves over equally, so the image
 * stays centred in a vertically centred Row. Both segments get the same colour, thickness and
 * padding, so they always match.
 */
package nl.pellatix.edition.feed.ui.view.teasers.listteaser.dividers

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.feature.component.teaser.generic.BrandedDivider

/**
 * The lineCorrection paddings move both line segments off the row's centre line. For example, top
 * = 2.dp and bottom = 0.dp makes each padded box 2dp taller, and with vertical centring the line
 * ends up 1dp lower relative to the image. The default colour is onSurface at 12% alpha.
 */
@Composable
fun ListTeaserBottomDividerWithCentralAsset(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f),
    thickness: Dp = 1.dp,
    lineCorrectionPaddingBottom: Dp = 0.dp,
    lineCorrectionPaddingTop: Dp = 0.dp,
    @DrawableRes centralAssedResId: Int,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        BrandedDivider(
            modifier = Modifier
                .weight(1f)
                .padding(
                    top = lineCorrectionPaddingTop,
                    bottom = lineCorrectionPaddingBottom
                ),
            color = color,
            thickness = thickness
        )
        // A null contentDescription marks the asset as decorative for accessibility services.
        Image(
            painter = painterResource(id = centralAssedResId),
            contentDescription = null
        )
        BrandedDivider(
            modifier = Modifier
                .weight(1f)
                .padding(
                    top = lineCorrectionPaddingTop,
                    bottom = lineCorrectionPaddingBottom
                ),
            color = color,
            thickness = thickness
        )
    }
}

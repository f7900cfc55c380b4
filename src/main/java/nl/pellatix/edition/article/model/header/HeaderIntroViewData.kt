/*
 * Holds view data for a header intro text block: the text, its link color, alignment and
 * responsive style. It also carries bottom spacing and a divider that is either shown or absent.
 */
package nl.pellatix.edition.article.model.header

import androidx.annotation.DrawableRes
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.pellatix.edition.ui.components.system.ResponsiveSpacing
import nl.pellatix.edition.ui.components.system.ResponsiveTextStyle
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.edition.viewdata.ViewDataColor
import nl.pellatix.edition.viewdata.ViewDataString

data class HeaderIntroViewData(
    val bottomDivider: BottomDivider,
    val bottomSpacing: ResponsiveSpacing,
    val text: ViewDataString,
    val linkTextColor: ViewDataColor,
    val textAlignment: HeaderItemHorizontalAlignment,
    val textStyle: ResponsiveTextStyle
) : HeaderItemContentViewData() {
    sealed class BottomDivider {
        /**
         * None falls back to start alignment, while Shown reuses its own horizontal alignment, so
         * a FullWidth divider yields CenterHorizontally.
         */
        fun toAlignment() = when (this) {
            None -> Alignment.Start
            is Shown -> alignment.toAlignment()
        }

        data class Shown(
            val alignment: HeaderItemHorizontalAlignment,
            val thickness: Dp = 1.dp,
            val width: Dp = 70.dp,
            val topPadding: Dp = Spacing.x250,
            @DrawableRes val asset: Int? = null,
            val assetContentScale: ContentScale = ContentScale.Fit
        ) : BottomDivider()

        data object None : BottomDivider()
    }
}

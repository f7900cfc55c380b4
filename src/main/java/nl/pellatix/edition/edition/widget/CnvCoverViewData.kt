/*
 * Holds an image URL and the style used to draw a cover: elevation, shadow and background colors
 * and padding. Each color is a light and dark pair.
 */
package nl.pellatix.edition.edition.widget

import androidx.compose.ui.unit.Dp
import nl.pellatix.edition.ui.components.system.ResponsiveSpacing
import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.ui.components.system.dimensions.Size
import nl.pellatix.edition.viewdata.RawColor
import nl.pellatix.edition.viewdata.ViewDataColor
import nl.pellatix.edition.viewdata.ViewDataString

/**
 * Pairs the image source with its style. Neither has a default, so callers pass a style
 * explicitly, such as CnvCoverViewStyle.default.
 */
data class CnvCoverViewData(
    val imageUrl: ViewDataString,
    val cnvCoverViewStyle: CnvCoverViewStyle
) {
    /**
     * Every field has a default, so a caller can override one property and keep the rest. Shadow
     * colors use neutral_900 in light and neutral_200 in dark, while the background uses
     * neutral_200 in both.
     */
    data class CnvCoverViewStyle(
        val elevation: Dp = defaultCnvCoverElevation,
        val spotColor: ViewDataColor = RawColor(light = AppLightColors.neutral_900_0d7, dark = AppDarkColors.neutral_200_0d7),
        val ambientColor: ViewDataColor = RawColor(light = AppLightColors.neutral_900_0d7, dark = AppDarkColors.neutral_200_0d7),
        val backgroundColor: ViewDataColor = RawColor(light = AppLightColors.neutral_200_0d7, dark = AppDarkColors.neutral_200_0d7),
        val padding: ResponsiveSpacing = ResponsiveSpacing(compact = Size.x200, medium = Size.x400)
    ) {
        companion object {
            /**
             * Shared instance built from all defaults; as a data class it equals any
             * CnvCoverViewStyle().
             */
            val default = CnvCoverViewStyle()

            /**
             * Same as default except the background, which uses neutral_100 in both themes.
             */
            private val error = CnvCoverViewStyle(backgroundColor = RawColor(light = AppLightColors.neutral_100_0d7, dark = AppDarkColors.neutral_100_0d7))
        }
    }
}

/**
 * Default elevation for the style, visible only in this file.
 */
private val defaultCnvCoverElevation = Size.x100

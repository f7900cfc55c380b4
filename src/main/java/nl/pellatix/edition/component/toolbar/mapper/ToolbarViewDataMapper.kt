/*
 * Maps each DpgBrand to the decoration drawn under the toolbar title. The result is either an
 * Underline with padding, a light/dark RawColor pair and a height, or None.
 */
package nl.pellatix.edition.component.toolbar.mapper

import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.component.toolbar.ui.ToolbarViewData
import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.ui.components.system.dimensions.Size
import nl.pellatix.edition.ui.components.system.dimensions.Spacing
import nl.pellatix.edition.viewdata.RawColor

fun DpgBrand.mapToToolbarTitleDecoration(): ToolbarViewData.Decoration {
    // The when is used as the return value and has no else branch, so every DpgBrand value must
    // have a case here.
    return when (this) {
        DpgBrand.Trouw -> ToolbarViewData.Decoration.Underline(
            padding = Spacing.x200,
            color = RawColor(
                AppLightColors.neutral_1000,
                AppDarkColors.neutral_1000
            ),
            height = Size.x0125
        )

        // Volkskrant uses Spacing.x000 padding and the neutral_500 tone instead of Trouw's
        // Spacing.x200 and neutral_1000.
        DpgBrand.Volkskrant -> ToolbarViewData.Decoration.Underline(
            padding = Spacing.x000,
            color = RawColor(
                AppLightColors.neutral_500,
                AppDarkColors.neutral_500,
            ),
            height = Size.x0125
        )

        // Parool, Humo, Libelle and Margriet draw no title decoration.
        DpgBrand.Parool -> ToolbarViewData.Decoration.None
        DpgBrand.Humo -> ToolbarViewData.Decoration.None
        DpgBrand.Libelle -> ToolbarViewData.Decoration.None
        DpgBrand.Margriet -> ToolbarViewData.Decoration.None
        // DeMorgen matches Trouw's padding and color and differs only in height, Size.x025 instead
        // of Size.x0125.
        DpgBrand.DeMorgen -> ToolbarViewData.Decoration.Underline(
            padding = Spacing.x200,
            color = RawColor(
                AppLightColors.neutral_1000,
                AppDarkColors.neutral_1000,
            ),
            height = Size.x025
        )
    }
}

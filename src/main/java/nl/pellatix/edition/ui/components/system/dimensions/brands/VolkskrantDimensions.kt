/*
 * Holds a third brand's Dimensions value, built from the Spacing scale plus a few literal Dp and
 * sp sizes.
 */
package nl.pellatix.edition.ui.components.system.dimensions.brands

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import nl.pellatix.edition.ui.components.system.ResponsiveDimension
import nl.pellatix.edition.ui.components.system.dimensions.Dimensions
import nl.pellatix.edition.ui.components.system.dimensions.Spacing

/**
 * Sets only ten fields, so every other measurement comes from the Dimensions defaults. Here
 * headerLineHeight uses a Spacing token, while productItemPaddingTop is a literal Dp(3f).
 */
val volkskrantDimensions: Dimensions = Dimensions(
    checkBoxSize = ResponsiveDimension(Spacing.x000),
    primaryButtonCornerRadius = ResponsiveDimension(Dp(5.0f)),
    iconPaddingBottom = ResponsiveDimension(Spacing.x075),
    spaceBetween = ResponsiveDimension(Spacing.x075),
    digitalLineHeight = ResponsiveDimension(Spacing.x050),
    headerFontSize = 11.sp,
    headerLineHeight = ResponsiveDimension(Spacing.x050),
    productItemHeight = ResponsiveDimension(Dp(74f)),
    productItemPaddingTop = ResponsiveDimension(Dp(3f)),
    inputSpacing = ResponsiveDimension(Spacing.x000),
)

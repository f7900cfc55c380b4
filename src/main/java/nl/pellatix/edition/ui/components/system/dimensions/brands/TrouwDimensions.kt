/*
 * Gives a second brand its own Dimensions value, reusing the same Spacing, Size and
 * ResponsiveDimension building blocks but setting a different and smaller group of fields.
 */
package nl.pellatix.edition.ui.components.system.dimensions.brands

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import nl.pellatix.edition.ui.components.system.ResponsiveDimension
import nl.pellatix.edition.ui.components.system.dimensions.Dimensions
import nl.pellatix.edition.ui.components.system.dimensions.Size
import nl.pellatix.edition.ui.components.system.dimensions.Spacing

/**
 * The type is inferred as Dimensions from the constructor call. Some fields here, such as
 * labelPadding, updateDialogHorizontalPadding and innerStartPadding, are not set for the other
 * brands in this package. productItemHeight comes from the Size scale rather than a literal Dp,
 * and every omitted field keeps its constructor default.
 */
val trouwDimensions = Dimensions(
    outlineButtonCornerRadius = ResponsiveDimension(Dp(5f)),
    primaryButtonCornerRadius = ResponsiveDimension(Dp(5f)),
    contentPaddingTop = ResponsiveDimension(Spacing.x050),
    labelPadding = ResponsiveDimension(Spacing.x200),
    imageWidth = ResponsiveDimension(Spacing.x150),
    top = ResponsiveDimension(Spacing.x150),
    spaceBetween = ResponsiveDimension(Spacing.x025),
    digitalLineHeight = ResponsiveDimension(Spacing.x050),
    podcastUnderHeaderSpace = ResponsiveDimension(Spacing.x300),
    maxLines = 4,
    headerFontSize = 16.sp,
    headerLineHeight = ResponsiveDimension(Dp(5f)),
    horizontalCardSpace = ResponsiveDimension(Spacing.x200),
    productItemHeight = ResponsiveDimension(Size.x1000),
    bottomPadding = ResponsiveDimension(Spacing.x200),
    dotSeparatorPadding = ResponsiveDimension(Spacing.x0125),
    productCardInbetweenSpacings = ResponsiveDimension(Spacing.x100),
    startProductListPadding = ResponsiveDimension(Spacing.x000),
    innerStartPadding = ResponsiveDimension(Spacing.x000),
    updateDialogHorizontalPadding = ResponsiveDimension(Spacing.x100),
)

/*
 * Defines one brand's full set of layout measurements as a single shared Dimensions value, which
 * UI code reads for paddings, corner radii, heights, font sizes and line limits. Most sizes come
 * from the shared Spacing and Size scales and are wrapped in ResponsiveDimension, while a few
 * corner radii and heights are written as literal Dp values instead.
 */
package nl.pellatix.edition.ui.components.system.dimensions.brands

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

import nl.pellatix.edition.ui.components.system.ResponsiveDimension
import nl.pellatix.edition.ui.components.system.dimensions.Dimensions
import nl.pellatix.edition.ui.components.system.dimensions.Size
import nl.pellatix.edition.ui.components.system.dimensions.Spacing

/**
 * Built once as a top-level val when the file's class is first loaded, then shared by every
 * reader. Any parameter left out falls back to the Dimensions constructor's default, so only the
 * fields named here are set for this brand, and the Spacing.x000 entries are named explicitly
 * rather than left to a default. headerFontSize and productItemFontSizeSiteSpecific are sp text
 * units and maxLines is a plain Int, so unlike the rest they are not wrapped in
 * ResponsiveDimension. headerLineHeight, by contrast, is a Dp wrapped like the paddings.
 */
val paroolDimensions: Dimensions =
    Dimensions(
        checkBoxSize = ResponsiveDimension(Spacing.x000),
        primaryButtonCornerRadius = ResponsiveDimension(Dp(5.0f)),
        primaryButtonPaddingVertical = ResponsiveDimension(Spacing.x150),
        spaceBetween = ResponsiveDimension(Spacing.x025),
        outlineButtonPaddingVertical = ResponsiveDimension(Spacing.x000),
        textButtonCornerRadius = ResponsiveDimension(Spacing.x000),
        paywallContainerHorizontalPadding = ResponsiveDimension(Spacing.x150),
        textButtonPaddingVertical = ResponsiveDimension(Spacing.x000),
        paywallContainerVerticalPadding = ResponsiveDimension(Spacing.x150),
        oldPrice = ResponsiveDimension(Spacing.x300),
        textButtonPaddingHorizontal = ResponsiveDimension(Spacing.x000),
        paywallCardInnerVertical = ResponsiveDimension(Spacing.x150),
        priceBadgeHeight = ResponsiveDimension(Dp(15f)),
        verticalItemSpacing = ResponsiveDimension(Spacing.x000),
        itemSpacing = ResponsiveDimension(Spacing.x150),
        spaceBetweenOptions = ResponsiveDimension(Spacing.x150),
        imageMediumWidth = ResponsiveDimension(Size.x1000),
        podcastUnderHeaderSpace = ResponsiveDimension(Spacing.x200),
        sectionPaddingVertical = ResponsiveDimension(Spacing.x200),
        selectedItemCornerRadius = ResponsiveDimension(Dp(3.0f)),
        maxLines = 4,
        selectedItemPadding = ResponsiveDimension(Spacing.x100),
        headerFontSize = 14.sp,
        headerLineHeight = ResponsiveDimension(Dp(3.0f)),
        horizontalCardSpace = ResponsiveDimension(Spacing.x125),
        productItemHeight = ResponsiveDimension(Dp(65f)),
        productItemSpacer = ResponsiveDimension(Spacing.x025),
        productItemPaddingInner = ResponsiveDimension(Spacing.x0125),
        productItemFontSizeSiteSpecific = 22.sp,
        offerCardCornerRadius = ResponsiveDimension(Dp(5f)),
        productCardSpaceBetween = ResponsiveDimension(Spacing.x400),
        productItemPaddingTop = ResponsiveDimension(Spacing.x0125),
        bottomPadding = ResponsiveDimension(Spacing.x000),
        inputSpacing = ResponsiveDimension(Spacing.x000),
        startProductListPadding = ResponsiveDimension(Spacing.x000),
        productItemPaddingHorizontal = ResponsiveDimension(Spacing.x200),
        productItemPaddingVertical = ResponsiveDimension(Spacing.x200),
        outerStartPadding = ResponsiveDimension(Spacing.x000),
        bulletWidth = ResponsiveDimension(Spacing.x100),
        outerEndPadding = ResponsiveDimension(Spacing.x000),
    )

/*
 * Builds the Humo Dimensions set returned by getDimensions, overriding more parameters than the De
 * Morgen set and drawing one value from the Size scale rather than Spacing.
 */
package nl.pellatix.edition.ui.components.system.dimensions.brands

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.pellatix.edition.ui.components.system.ResponsiveDimension
import nl.pellatix.edition.ui.components.system.dimensions.Dimensions
import nl.pellatix.edition.ui.components.system.dimensions.Size
import nl.pellatix.edition.ui.components.system.dimensions.Spacing

/**
 * Parameters left out keep the Dimensions defaults. premiumDrawHorizontalPadding uses Size.x1000,
 * which is 80dp, and elevation and starIconPadding are set to 0dp through Spacing.x000.
 * groupJuncture3 is the only ResponsiveDimension in these brand sets built with two arguments,
 * here 0dp and 16dp, so its second value depends on how ResponsiveDimension reads that argument.
 * pageIndicatorMargin is Spacing.x250, which is 20dp.
 */
val humoDimensions = Dimensions(
    brandLogoHeight = ResponsiveDimension(5.dp),
    brandLogoWidth = ResponsiveDimension(7.dp),
    elevation = ResponsiveDimension(Spacing.x000),
    titleHeight = ResponsiveDimension(Spacing.x150),
    cartoonHeight = ResponsiveDimension(Spacing.x075),
    drawerMenuItemSpacing = ResponsiveDimension(Spacing.x100),
    drawerMenuItemTuningLineSpacing = ResponsiveDimension(Spacing.x050),
    pageIndicatorMargin = ResponsiveDimension(Spacing.x250),
    searchFieldFontSize = 16.sp,
    searchFieldTopMargin = ResponsiveDimension(Spacing.x200),
    premiumLabelHorizontalMarginForWeb = ResponsiveDimension(Spacing.x200),
    premiumLabelVerticalMarginForWeb = ResponsiveDimension(Spacing.x200),
    drawerWidth = ResponsiveDimension(42.dp),
    premiumDrawHorizontalPadding = ResponsiveDimension(Size.x1000),
    premiumDrawLineHeight = ResponsiveDimension(11.dp),
    extraLabelLineHeight = ResponsiveDimension(11.dp),
    buttonFontTopMargin = ResponsiveDimension(Spacing.x200),
    marginVertical = ResponsiveDimension(Spacing.x200),
    titleFontSize = 16.sp,
    premiumLabelSize = ResponsiveDimension(65.dp),
    groupJuncture3 = ResponsiveDimension(Spacing.x000, Spacing.x200),
    starIconPadding = ResponsiveDimension(Spacing.x000),
    drawerFooterItemTextLeftMargin = ResponsiveDimension(Spacing.x300),
    drawerFooterItemTextRightMargin = ResponsiveDimension(Spacing.x100),
    drawerFooterIconTintMargin = ResponsiveDimension(Spacing.x300),
)

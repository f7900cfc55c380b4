/*
 * Builds the De Morgen Dimensions set returned by getDimensions, mixing Spacing steps with literal
 * dp and sp values.
 */
package nl.pellatix.edition.ui.components.system.dimensions.brands

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.pellatix.edition.ui.components.system.ResponsiveDimension
import nl.pellatix.edition.ui.components.system.dimensions.Dimensions
import nl.pellatix.edition.ui.components.system.dimensions.Spacing

/**
 * Only the listed parameters are set, and the others take the Dimensions defaults. Spacing.x150
 * gives a 12dp web logo width and title height.
 */
val deMorgenDimensions = Dimensions(
    extraLabelTopMargin = ResponsiveDimension(5.dp),
    brandLogoHeight = ResponsiveDimension(5.dp),
    brandLogoWidthForWeb = ResponsiveDimension(Spacing.x150),
    titleHeight = ResponsiveDimension(Spacing.x150),
    cartoonHeight = ResponsiveDimension(Spacing.x075),
    drawerMenuItemTuningMenuSpacing = ResponsiveDimension(Spacing.x025),
    searchFieldFontSize = 8.sp,
    titleFontSize = 13.sp,
    premiumLabelSize = ResponsiveDimension(74.dp),
    drawerFooterItemHeight = ResponsiveDimension(Spacing.x300),
)

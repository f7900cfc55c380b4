package nl.pellatix.edition.ui.components.system.dimensions.brands

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.pellatix.edition.ui.components.system.ResponsiveDimension
import nl.pellatix.edition.ui.components.system.dimensions.Dimensions
import nl.pellatix.edition.ui.components.system.dimensions.Spacing

/**
 * brandLogoHeight is 0dp here, while the other brands shown use a non-zero value. headerLineHeight
 * is 63dp against a 14sp headerFontSize. Check how these are consumed before reusing the values
 * for another brand.
 */
val libelleDimensions = Dimensions(
    extraLabelTopMargin = ResponsiveDimension(Spacing.x0125),
    brandLogoHeight = ResponsiveDimension(Spacing.x000),
    brandLogoWidth = ResponsiveDimension(14.dp),
    brandLogoKeylineTopMargin = ResponsiveDimension(Spacing.x200),
    elevation = ResponsiveDimension(Spacing.x0125),
    brandLogoWidthForWeb = ResponsiveDimension(Spacing.x200),
    cartoonHeight = ResponsiveDimension(Spacing.x100),
    drawerMenuItemSpacing = ResponsiveDimension(Spacing.x100),
    drawerMenuItemTuningLineSpacing = ResponsiveDimension(Spacing.x100),
    drawerMenuSeparatorSpacing = ResponsiveDimension(Spacing.x050),
    premiumLabelHorizontalMarginForWeb = ResponsiveDimension(Spacing.x200),
    premiumLabelVerticalMarginForWeb = ResponsiveDimension(Spacing.x200),
    drawerWidth = ResponsiveDimension(74.dp),
    starIconSize = ResponsiveDimension(Spacing.x025),
    iconMargin = ResponsiveDimension(Spacing.x075),
    installAppIconSize = ResponsiveDimension(28.dp),
    headerFontSize = 14.sp,
    headerLineHeight = ResponsiveDimension(63.dp),
    marginVertical = ResponsiveDimension(Spacing.x200),
    titleFontSize = 15.sp,
    searchFieldBorderRadius = ResponsiveDimension(Spacing.x025),
    premiumLabelSize = ResponsiveDimension(70.dp),
    titleFontTopMargin = ResponsiveDimension(Spacing.x025),
    priceTextMarginVertical = ResponsiveDimension(Spacing.x025),
    brandLogoBottomMarginForWeb = ResponsiveDimension(Spacing.x025),
    retentionScreenItemSpacing = ResponsiveDimension(Spacing.x025),
    titleMarginVertical = ResponsiveDimension(Spacing.x075),
    headerVerticalMargin = ResponsiveDimension(Spacing.x200),
)

/*
 * Builds the Margriet Dimensions set returned by getDimensions, with larger type than the other
 * brand sets here: 20sp for both the header and title font sizes.
 */
package nl.pellatix.edition.ui.components.system.dimensions.brands

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.pellatix.edition.ui.components.system.ResponsiveDimension
import nl.pellatix.edition.ui.components.system.dimensions.Dimensions
import nl.pellatix.edition.ui.components.system.dimensions.Spacing

/**
 * Unlisted parameters keep the Dimensions defaults. brandLogoHeight is Spacing.x125, which is
 * 10dp, while brandLogoHeightWithEdition is a literal 15dp. buttonFontTopMargin is 0dp and
 * installAppIconSize is Spacing.x300, which is 24dp. headerLineHeight is a dp value of 59dp, set
 * separately from the 20sp headerFontSize.
 */
val margrietDimensions = Dimensions(
    borderBottomWidth = ResponsiveDimension(Spacing.x200),
    extraLabelTopMargin = ResponsiveDimension(5.dp),
    brandLogoHeight = ResponsiveDimension(Spacing.x125),
    buttonBorderRadius = ResponsiveDimension(Spacing.x200),
    drawerMenuItemSpacing = ResponsiveDimension(Spacing.x200),
    drawerMenuItemTuningLineSpacing = ResponsiveDimension(Spacing.x200),
    drawerWidth = ResponsiveDimension(42.dp),
    extraLabelLineHeight = ResponsiveDimension(Spacing.x200),
    buttonFontTopMargin = ResponsiveDimension(Spacing.x000),
    installAppIconSize = ResponsiveDimension(Spacing.x300),
    headerFontSize = 20.sp,
    headerLineHeight = ResponsiveDimension(59.dp),
    titleFontSize = 20.sp,
    searchFieldBorderRadius = ResponsiveDimension(Spacing.x0125),
    brandLogoHeightWithEdition = ResponsiveDimension(15.dp),
    premiumLabelSize = ResponsiveDimension(60.dp),
    titleFontTopMargin = ResponsiveDimension(Spacing.x0125),
    priceTextMarginVertical = ResponsiveDimension(Spacing.x025),
    brandLogoTopMarginForWeb = ResponsiveDimension(Spacing.x0125),
)

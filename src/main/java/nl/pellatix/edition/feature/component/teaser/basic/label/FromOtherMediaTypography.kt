/*
 * Supplies fixed roboto styles for teaser content from other media, and these styles do not depend
 * on the brand. Neither style sets a colour, so callers such as BasicTeaserContentTitle pass one
 * to Text.
 */
package nl.pellatix.edition.feature.component.teaser.basic.label

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import nl.pellatix.edition.ui.components.system.AppFontFamily

object FromOtherMediaTypography {
    @Composable
    fun basicTeaserItemLabelFontStyle(): TextStyle {
        return TextStyle(
            fontFamily = AppFontFamily.Unbranded.roboto,
            fontSize = 13.sp,
            lineHeight = 16.25.sp,
            fontWeight = FontWeight.W400,
        )
    }

    /**
     * Line height is 1.15 times font size here, 21sp × 1.15 = 24.15sp. The label style above uses
     * 1.25, 13sp × 1.25 = 16.25sp.
     */
    @Composable
    fun basicTeaserItemTextFontStyle(): TextStyle = TextStyle(
        fontFamily = AppFontFamily.Unbranded.roboto,
        fontSize = 21.sp,
        lineHeight = 24.15.sp,
        fontWeight = FontWeight.W500,
    )
}

/*
 * Provides section list row heights and two title text styles for SectionsScreenStyles; both
 * titles use AppFontFamily.LI.nexa and left alignment, and they differ in size, weight and letter
 * spacing.
 */
package nl.pellatix.edition.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.sections.ui.SectionsScreenStyles

object SectionTextStyles : SectionsScreenStyles {

    /**
     * Compact layouts get the taller 50dp row, and all other layouts get 40dp.
     */
    @Composable
    override fun rowHeight(isCompact: Boolean): Dp =
        if (isCompact) 50.dp else 40.dp

    @Composable
    override fun titleEmphasisStyle(): TextStyle {
        // Light weight with wide 0.16em tracking, which is about 2.56sp per character at 16sp.
        return defaultTextStyleWith(
            fontSize = 16.sp,
            lineHeight = 21.sp,
            fontWeight = FontWeight.Light,
            fontFamily = AppFontFamily.LI.nexa,
            letterSpacing = 0.16.em,
            textAlign = TextAlign.Left,
        )
    }

    @Composable
    override fun titleNormalStyle(): TextStyle {
        // Bold weight at 14sp with tight 0.03em tracking, which is about 0.42sp per character.
        return defaultTextStyleWith(
            fontSize = 14.sp,
            lineHeight = 18.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppFontFamily.LI.nexa,
            letterSpacing = 0.03.em,
            textAlign = TextAlign.Left,
        )
    }
}

/*
 * Maps a dp value onto a ScreenSizeCategory by comparing it against the fixed lower bounds held in
 * InitialDp.
 */
package nl.garnolin.mcdpg.amalia.common.compose.screensize.category

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import nl.garnolin.mcdpg.amalia.model.exception.AmaliaIllegalArgumentException

class ScreenSizeCategoryCalculator {

    /**
     * Checks bounds from largest down, so the first match wins: for example, 800.dp fails 1024 but
     * passes 768, giving Large. Negative values throw.
     */
    fun calculate(dp: Dp): ScreenSizeCategory = when {
        dp >= InitialDp.EXTRA_LARGE -> ScreenSizeCategory.ExtraLarge
        dp >= InitialDp.LARGE -> ScreenSizeCategory.Large
        dp >= InitialDp.MEDIUM -> ScreenSizeCategory.Medium
        dp >= InitialDp.SMALL -> ScreenSizeCategory.Small
        else -> throw AmaliaIllegalArgumentException("Cannot calculate screen size category for invalid dp value: $dp")
    }

    private object InitialDp {
        val SMALL = 0.dp
        val MEDIUM = 500.dp
        val LARGE = 768.dp
        val EXTRA_LARGE = 1024.dp
    }
}

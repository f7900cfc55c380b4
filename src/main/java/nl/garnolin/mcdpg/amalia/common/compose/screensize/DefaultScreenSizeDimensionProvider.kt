/*
 * Works out which screen size category a device falls into and reports its current orientation.
 * The size is read from the hardware screen dimensions in dp. In portrait the shorter side is
 * categorized, and in landscape the longer side. The category calculator makes the final choice.
 * The category is computed once, on first access.
 */
package nl.garnolin.mcdpg.amalia.common.compose.screensize

import android.content.Context
import android.content.res.Configuration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.unit.min
import nl.garnolin.mcdpg.amalia.common.compose.screensize.category.ScreenSizeCategory
import nl.garnolin.mcdpg.amalia.common.compose.screensize.category.ScreenSizeCategoryCalculator
import nl.garnolin.mcdpg.amalia.common.compose.screensize.orientation.Orientation
import nl.garnolin.mcdpg.amalia.util.platform.device.HardwareInfo

class DefaultScreenSizeDimensionProvider(
    private val context: Context,
    private val hardwareInfo: HardwareInfo,
    private val screenSizeCategoryCalculator: ScreenSizeCategoryCalculator,
    private val dimensionCalculator: ScreenSizeDimensionCalculator
) : ScreenSizeDimensionProvider {

    /**
     * Computed lazily on first read and then cached, so it keeps the orientation seen at that
     * moment.
     */
    override val currentScreenSize by lazy {
        calculateScreenSizeCategory()
    }

    private val isTablet by lazy {
        hardwareInfo.isTabletSize
    }

    /**
     * Read fresh from the configuration on every access. Orientations other than landscape, such
     * as undefined, fall back to portrait.
     */
    override val orientation: Orientation
        get() = when (context.resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> Orientation.Portrait
            Configuration.ORIENTATION_LANDSCAPE -> Orientation.Landscape
            else -> Orientation.Portrait
        }

    private fun calculateScreenSizeCategory(): ScreenSizeCategory {
        val width = hardwareInfo.screenSizeDp.width
        val height = hardwareInfo.screenSizeDp.height

        val longestSide = max(Dp(width.toFloat()), Dp(height.toFloat()))
        val shortestSide = min(Dp(width.toFloat()), Dp(height.toFloat()))

        // For a 411 by 891 dp screen, portrait passes 411 dp and landscape passes 891 dp to the
        // calculator.
        val heightPxToBeCategorized = when (orientation) {
            Orientation.Portrait -> shortestSide
            Orientation.Landscape -> longestSide
        }
        return screenSizeCategoryCalculator.calculate(heightPxToBeCategorized)
    }
}

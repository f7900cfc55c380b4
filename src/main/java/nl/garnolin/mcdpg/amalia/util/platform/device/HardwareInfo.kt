/*
 * Reads display size and device type from the given context. Both screen sizes are computed again
 * on every read from the default display, and the dp size is derived from the px size. The tablet
 * and TV flags are computed once, lazily, then cached.
 */
package nl.garnolin.mcdpg.amalia.util.platform.device

import android.annotation.SuppressLint
import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.util.DisplayMetrics
import android.util.Size
import android.view.Display
import androidx.core.hardware.display.DisplayManagerCompat
import nl.garnolin.mcdpg.amalia.util.platform.R
import kotlin.math.roundToInt

class HardwareInfo(
    private val context: Context
) {

    @get:Suppress("unused")
    @get:SuppressLint("ObsoleteSdkInt")
    val screenSizePx: Size
        get() = getScreenSizePx(context)

    @get:Suppress("unused")
    @get:SuppressLint("ObsoleteSdkInt")
    val screenSizeDp: Size
        get() = getScreenSizeDp(context)

    /**
     * The value comes from the R.bool.is_tablet resource, so it follows that resource's qualifiers
     * as resolved on first read.
     */
    val isTabletSize by lazy { isTabletSize(context) }

    private val isTv by lazy { isTvHardware(context) }

    @SuppressLint("ObsoleteSdkInt")
    private fun getScreenSizePx(context: Context): Size {
        // Throws IllegalStateException if the default display is unavailable. Metrics are then
        // read through a context bound to that display.
        val display = checkNotNull(
            DisplayManagerCompat.getInstance(context).getDisplay(Display.DEFAULT_DISPLAY)
        ) { "Expected display is missing." }
        val currentContext = context.createDisplayContext(display)
        val metrics = currentContext.resources.displayMetrics

        return Size(metrics.widthPixels, metrics.heightPixels)
    }

    private fun getScreenSizeDp(context: Context): Size {
        val screenSizePx = getScreenSizePx(context)
        return Size(
            convertPixelsToDpInt(screenSizePx.width, context),
            convertPixelsToDpInt(screenSizePx.height, context)
        )
    }

    private fun isTabletSize(context: Context) = context.resources.getBoolean(R.bool.is_tablet)

    private fun isTvHardware(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    private fun convertPixelsToDp(px: Int, context: Context) =
        px / (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)

    /**
     * Rounds to the nearest whole dp, so 360.4 becomes 360.
     */
    private fun convertPixelsToDpInt(px: Int, context: Context) =
        convertPixelsToDp(px, context).roundToInt()
}

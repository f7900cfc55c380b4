/*
 * Reports the platform name, SDK level, HTTP agent string and form factor of the running Android
 * device.
 */
package be.pellatix.tracking.base.device

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build

internal object DeviceHelper {

    fun systemVersion() = Build.VERSION.SDK_INT.toString()

    fun os() = "ANDROID"

    fun userAgent() = System.getProperty("http.agent") ?: ""

    /**
     * TV is checked first, so a large-screen TV reports tv rather than tablet.
     */
    fun type(context: Context) = when {
        isTv(context) -> "tv"
        isTablet(context) -> "tablet"
        else -> "phone"
    }

    private fun isTv(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    private fun isTablet(context: Context): Boolean {
        // A smallest screen width of 600dp or more counts as tablet, so 599dp gives phone.
        return context.resources.configuration.smallestScreenWidthDp >= 600
    }
}

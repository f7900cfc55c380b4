/*
 * Reads device properties from Build, system properties and the current configuration, and returns
 * them as strings. type classifies the device by checking TV mode first, then screen width.
 */
package be.pellatix.advertising.userprofile.base.device

import android.app.UiModeManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build

internal object DeviceHelper {

    fun model(): String {
        return Build.MODEL
    }

    fun manufacturer(): String {
        return Build.MANUFACTURER
    }

    fun os(): String {
        return "ANDROID"
    }

    fun systemVersion(): String {
        return Build.VERSION.SDK_INT.toString()
    }

    fun userAgent(): String {
        // Falls back to an empty string when the http.agent property is unset.
        return System.getProperty("http.agent") ?: ""    // nullable
    }

    fun type(context: Context): String {
        // TV is tested first, so a TV with a wide screen still reports tv, not tablet.
        return if (isTv(context)) {
            "tv"
        } else if (isTablet(context)) {
            "tablet"
        } else {
            "phone"
        }
    }

    @Suppress("MagicNumber")
    private fun isTablet(context: Context): Boolean {
        val screenHeightInDp = context.resources.configuration.smallestScreenWidthDp

        // For example, a smallestScreenWidthDp of 600 gives tablet and 411 gives phone.
        return screenHeightInDp >= 600
    }

    private fun isTv(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        return uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }
}

/*
 * Dark-mode queries and small Context helpers. Dark mode resolves in order: the DarkModeConfig
 * override if set, then AppCompat's default night mode. The system night flag comes from the
 * process-wide Resources configuration, not from any activity's configuration.
 */
package nl.pellatix.common.extensions

import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode

fun Context.getStatusBarHeight(): Int {
    // Looks up the platform status bar dimension by name. An id of 0 means the resource was not
    // found, so 0 is returned.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId > 0) {
        resources.getDimensionPixelSize(resourceId)
    } else {
        0
    }
}

fun isDarkModeEnabled(): Boolean {
    return DarkModeConfig.darkModeOverride
        ?: when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_YES -> true
            // Following the system counts as dark only when DarkModeConfig.isDarkModeEnabled is
            // also true.
            AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM -> isSystemInDarkMode()
            else -> false
        }
}

fun isSystemInDarkMode(): Boolean {
    return DarkModeConfig.isDarkModeEnabled && getConfigurationNightMode()
}

@get:JvmName("isDarkModePreviewEnabled")
val isDarkModePreviewEnabled: Boolean
    @Composable
    get() = LocalInspectionMode.current && getConfigurationNightMode()

private fun getConfigurationNightMode(): Boolean {
    val systemConfig = Resources.getSystem().configuration
    return (systemConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}

val Context.notificationManager: NotificationManager
    get() = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

/*
 * Tints the status and navigation bars with one color and sets light or dark bar icons from the
 * dark-mode flag, reaching the window through the context's wrapper chain.
 */
package nl.pellatix.edition.ui.components.system

import android.content.Context
import android.content.ContextWrapper
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.core.view.WindowInsetsControllerCompat

@Composable
public fun ApplySystemBarColors(
    color: Color = AppTheme.colors.backgroundPrimary,
    isDarkMode: Boolean = AppTheme.darkMode,
) {
    val window = findWindow(context = LocalContext.current)
    val windowInsetsController = window?.let { WindowInsetsControllerCompat(it, window.decorView) }
    // Runs after each successful composition, so the bars follow the latest arguments; if no
    // window was found, every call is skipped.
    SideEffect {
        windowInsetsController?.isAppearanceLightStatusBars = !isDarkMode
        windowInsetsController?.isAppearanceLightNavigationBars = !isDarkMode

        window?.statusBarColor = color.toArgb()
        window?.navigationBarColor = color.toArgb()
    }
}

/**
 * Unwraps base contexts until an activity yields its window; returns null if the chain ends
 * elsewhere.
 */
private tailrec fun findWindow(context: Context): Window? = when (context) {
    is ComponentActivity -> context.window
    is ContextWrapper -> findWindow(
        context = context.baseContext,
    )

    else -> null
}

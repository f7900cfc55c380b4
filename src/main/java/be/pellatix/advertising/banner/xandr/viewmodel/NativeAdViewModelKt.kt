@file:JvmName("NativeAdViewModelKt")

package be.pellatix.advertising.banner.xandr.viewmodel

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import be.pellatix.advertising.banner.xandr.model.Color as ModelColor

// Helper Function
@Composable
fun buildColor(color: ModelColor): Color {
    // Gray is returned when the chosen string cannot be parsed, because parseColor throws
    // IllegalArgumentException on unknown formats.
    var androidColor = android.graphics.Color.GRAY
    try {
        // Picks the dark or light variant from the system theme, so the colour updates when the
        // theme changes.
        androidColor =
            android.graphics.Color.parseColor(if (isSystemInDarkTheme()) color.dark else color.light)
    } catch (e: IllegalArgumentException) {
        // Keep color gray
    }
    return Color(androidColor)
}

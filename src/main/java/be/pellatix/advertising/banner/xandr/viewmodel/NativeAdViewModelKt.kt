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
    // Picks the dark or light variant from the system theme, so the colour updates when the
    // theme changes. Read outside the try, which may not wrap a composable call.
    val colorString = if (isSystemInDarkTheme()) color.dark else color.light
    try {
        androidColor = android.graphics.Color.parseColor(colorString)
    } catch (e: IllegalArgumentException) {
        // Keep color gray
    }
    return Color(androidColor)
}

/**
 * The same colour as [buildColor], called on the model colour.
 */
@Composable
@JvmName("buildColorOf")
fun ModelColor.buildColor(): Color = buildColor(this)

package nl.pellatix.edition.ui.components.system.colors

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.viewdata.RawColor
import nl.pellatix.edition.viewdata.ResourceColor
import nl.pellatix.edition.viewdata.ThemeColor
import nl.pellatix.edition.viewdata.ViewDataColor

/**
 * Composable function that converts an instance of [ViewDataColor] to a Compose [Color].
 */
@Composable
@ReadOnlyComposable
operator fun ViewDataColor.invoke(): Color = when (this) {
    // Determine whether to use the light or dark color depending on the app's theme:
    is RawColor -> if (AppTheme.darkMode) {
        // Chosen whenever AppTheme.darkMode is true, regardless of the system setting.
        dark
    } else {
        // Used whenever AppTheme.darkMode is false.
        light
    }

    // Retrieve the color from the Android resources:
    is ResourceColor -> colorResource(id = id)

    // Pick the corresponding color for any colors defined by the app's theme:
    is ThemeColor.ForegroundPrimary -> AppTheme.colors.foregroundPrimary
}

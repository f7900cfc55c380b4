/*
 * Holds a theme's base colours and turns them into a Material 3 ColorScheme. toMaterialColorScheme
 * picks the dark or light scheme builder by isDark and overrides only the six roles held here.
 * Every other role keeps that builder's default.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme.data.material

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * The base colours of a theme, from which the Material colour scheme is made.
 */
internal data class ColorPalette(
    val isDark: Boolean,
    val primary: Color,
    val onPrimary: Color,
    val background: Color,
    val onBackground: Color,
    val surface: Color,
    val onSurface: Color,
) {
    /**
     * Both branches pass the same six colours; only the baseline for the remaining roles differs,
     * such as the dark defaults when isDark is true.
     */
    fun toMaterialColorScheme(): ColorScheme =
        when (isDark) {
            true -> darkColorScheme(
                primary = primary,
                onPrimary = onPrimary,
                background = background,
                onBackground = onBackground,
                surface = surface,
                onSurface = onSurface,
            )
            false -> lightColorScheme(
                primary = primary,
                onPrimary = onPrimary,
                background = background,
                onBackground = onBackground,
                surface = surface,
                onSurface = onSurface,
            )
        }
}

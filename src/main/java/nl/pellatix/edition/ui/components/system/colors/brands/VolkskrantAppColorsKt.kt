/*
 * Light and dark palettes for one brand, each overriding primary, onPrimary and
 * backgroundSecondary.
 */
package nl.pellatix.edition.ui.components.system.colors.brands

import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.ui.components.system.colors.Colors
import nl.pellatix.edition.ui.components.system.colors.darkColors
import nl.pellatix.edition.ui.components.system.colors.lightColors

val volkskrantLightColors: Colors = with(AppLightColors) {
    lightColors(
        primary = cerulean500,
        onPrimary = neutral_100,
        backgroundSecondary = cerulean300,
    )
}

/**
 * onPrimary and backgroundSecondary here repeat the darkColors defaults, so only primary differs
 * from the default dark palette.
 */
val volkskrantDarkColors: Colors = with(AppDarkColors) {
    darkColors(
        primary = cerulean600,
        onPrimary = neutral_1000,
        backgroundSecondary = neutral_400,
    )
}

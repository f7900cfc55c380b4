/*
 * Palettes for one brand: the light one overrides primary, secondary and both on colors and keeps
 * the default backgrounds, and the dark one is darkColors unchanged.
 */
package nl.pellatix.edition.ui.components.system.colors.brands

import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.ui.components.system.colors.Colors
import nl.pellatix.edition.ui.components.system.colors.darkColors
import nl.pellatix.edition.ui.components.system.colors.lightColors

/**
 * with makes AppLightColors the receiver, so its tokens are named without a prefix.
 */
val libelleLightColors: Colors = with(AppLightColors) {
    lightColors(
        primary = redDamask600,
        secondary = neutral_1000,
        onPrimary = neutral_100,
        onSecondary = neutral_100,
    )
}

val libelleDarkColors: Colors = with(AppDarkColors) {
    darkColors()
}

/*
 * Light and dark palettes for one brand, each overriding primary, onPrimary and
 * backgroundSecondary on the shared defaults.
 */
package nl.pellatix.edition.ui.components.system.colors.brands

import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.ui.components.system.colors.Colors
import nl.pellatix.edition.ui.components.system.colors.darkColors
import nl.pellatix.edition.ui.components.system.colors.lightColors

val deMorgenLightColors: Colors = with(AppLightColors) {
    lightColors(
        primary = crimson600,
        onPrimary = neutral_100,
        backgroundSecondary = ecstasy800,
    )
}

/**
 * onPrimary and backgroundSecondary repeat the darkColors defaults, so only primary differs from
 * the default dark palette.
 */
val deMorgenDarkColors: Colors = with(AppDarkColors) {
    darkColors(
        primary = crimson500,
        onPrimary = neutral_1000,
        backgroundSecondary = neutral_400,
    )
}

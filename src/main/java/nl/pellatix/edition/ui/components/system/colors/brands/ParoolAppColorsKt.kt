/*
 * Light and dark palettes for one brand that override the same five slots in both modes: primary,
 * secondary, both on colors and backgroundSecondary.
 */
package nl.pellatix.edition.ui.components.system.colors.brands

import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.ui.components.system.colors.Colors
import nl.pellatix.edition.ui.components.system.colors.darkColors
import nl.pellatix.edition.ui.components.system.colors.lightColors

val paroolLightColors: Colors = with(AppLightColors) {
    lightColors(
        primary = alizaranCrimson600,
        secondary = neutral_1000,
        onPrimary = neutral_100,
        onSecondary = neutral_100,
        backgroundSecondary = alizaranCrimson100,
    )
}

/**
 * onPrimary = neutral_1000 and backgroundSecondary = neutral_400 repeat the darkColors defaults.
 * The effective dark changes are primary, secondary (from neutral_200) and onSecondary (from
 * neutral_1000).
 */
val paroolDarkColors: Colors = with(AppDarkColors) {
    darkColors(
        primary = alizaranCrimson500,
        secondary = neutral_1000,
        onPrimary = neutral_1000,
        onSecondary = neutral_200,
        backgroundSecondary = neutral_400,
    )
}

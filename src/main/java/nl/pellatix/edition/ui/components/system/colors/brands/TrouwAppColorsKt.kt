/*
 * Palettes for one brand that use endeavour500 for both primary and backgroundSecondary in light
 * and dark modes.
 */
package nl.pellatix.edition.ui.components.system.colors.brands

import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.ui.components.system.colors.Colors
import nl.pellatix.edition.ui.components.system.colors.darkColors
import nl.pellatix.edition.ui.components.system.colors.lightColors

val trouwLightColors: Colors = with(AppLightColors) {
    lightColors(
        primary = endeavour500,
        onPrimary = neutral_100,
        backgroundSecondary = endeavour500,
    )
}

/**
 * onPrimary repeats the darkColors default, and secondary moves from neutral_200 to neutral_100.
 * The two endeavour500 slots make primary and secondaryContainer the same color in the Material
 * scheme.
 */
val trouwDarkColors: Colors = with(AppDarkColors) {
    darkColors(
        primary = endeavour500,
        secondary = neutral_100,
        onPrimary = neutral_1000,
        backgroundSecondary = endeavour500,
    )
}

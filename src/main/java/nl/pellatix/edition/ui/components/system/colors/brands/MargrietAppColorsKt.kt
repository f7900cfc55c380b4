/*
 * Palettes for one brand: the light one overrides primary, secondary and both on colors, and the
 * dark one is darkColors unchanged.
 */
package nl.pellatix.edition.ui.components.system.colors.brands

import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.ui.components.system.colors.Colors
import nl.pellatix.edition.ui.components.system.colors.darkColors
import nl.pellatix.edition.ui.components.system.colors.lightColors

/**
 * onSecondary passes the same neutral_1000 the default already gives, so only primary, secondary
 * and onPrimary change the result.
 */
val margrietLightColors: Colors = with(AppLightColors) {
    lightColors(
        primary = tradewind600,
        secondary = parisDaisy700,
        onPrimary = neutral_100,
        onSecondary = neutral_1000,
    )
}

val margrietDarkColors: Colors = with(AppDarkColors) {
    darkColors()
}

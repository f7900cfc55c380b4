/*
 * Palettes for one brand: the light one overrides primary, onPrimary and backgroundSecondary,
 * while the dark one is the plain darkColors default.
 */
package nl.pellatix.edition.ui.components.system.colors.brands

import nl.pellatix.edition.ui.components.system.colors.AppDarkColors
import nl.pellatix.edition.ui.components.system.colors.AppLightColors
import nl.pellatix.edition.ui.components.system.colors.Colors
import nl.pellatix.edition.ui.components.system.colors.darkColors
import nl.pellatix.edition.ui.components.system.colors.lightColors

val humoLightColors: Colors = with(AppLightColors) {
    lightColors(
        primary = torchRed500,
        onPrimary = neutral_100,
        backgroundSecondary = turbo200,
    )
}

/**
 * No AppDarkColors token is read here, so this equals calling darkColors() with every default.
 */
val humoDarkColors: Colors = with(AppDarkColors) {
    darkColors()
}

/*
 * Builds the app's Colors palettes and turns one into a Material 3 ColorScheme. lightColors and
 * darkColors fill every Colors slot from AppLightColors or AppDarkColors tokens, and each argument
 * a caller passes replaces just that slot; the brand palettes use this to override a few slots.
 * The two extension functions then copy only primary, secondary, their on colors and the
 * background and foreground slots into Material's scheme.
 */
package nl.pellatix.edition.ui.components.system.colors

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/**
 * Parameters are renamed on the way: backgroundPrimaryDefault becomes backgroundPrimary,
 * foregroundPrimaryDefault becomes foregroundPrimary and dividerColor becomes dividerPrimary. For
 * example, lightColors(primary = x) keeps secondary at neutral_100.
 */
fun lightColors(
    primary: Color = AppLightColors.neutral_1000,
    secondary: Color = AppLightColors.neutral_100,
    onPrimary: Color = AppLightColors.neutral_1000,
    onSecondary: Color = AppLightColors.neutral_1000,
    backgroundPrimaryDefault: Color = AppLightColors.neutral_100,
    backgroundSecondary: Color = AppLightColors.neutral_200,
    foregroundPrimaryDefault: Color = AppLightColors.neutral_1000,
    dividerColor: Color = AppLightColors.neutral_400,
    loadingPrimary: Color = AppLightColors.neutral_400,
    textPrimary: Color = AppLightColors.neutral_1000,
    textSecondary: Color = AppLightColors.neutral_700,
    buttonBoarder: Color = AppLightColors.neutral_700
): Colors = Colors(
    primary = primary,
    secondary = secondary,
    onPrimary = onPrimary,
    onSecondary = onSecondary,
    backgroundPrimary = backgroundPrimaryDefault,
    backgroundSecondary = backgroundSecondary,
    foregroundPrimary = foregroundPrimaryDefault,
    dividerPrimary = dividerColor,
    loadingPrimary = loadingPrimary,
    textPrimary = textPrimary,
    textSecondary = textSecondary,
    buttonBoarder = buttonBoarder
)

/**
 * Same shape and renaming as lightColors, with defaults from AppDarkColors. The token names differ
 * only in secondary (neutral_200, not neutral_100) and backgroundSecondary (neutral_400, not
 * neutral_200).
 */
fun darkColors(
    primary: Color = AppDarkColors.neutral_1000,
    secondary: Color = AppDarkColors.neutral_200,
    onPrimary: Color = AppDarkColors.neutral_1000,
    onSecondary: Color = AppDarkColors.neutral_1000,
    backgroundPrimaryDefault: Color = AppDarkColors.neutral_100,
    backgroundSecondary: Color = AppDarkColors.neutral_400,
    foregroundPrimaryDefault: Color = AppDarkColors.neutral_1000,
    dividerColor: Color = AppDarkColors.neutral_400,
    loadingPrimary: Color = AppDarkColors.neutral_400,
    textPrimary: Color = AppDarkColors.neutral_1000,
    textSecondary: Color = AppDarkColors.neutral_700,
    buttonBoarder: Color = AppDarkColors.neutral_700
): Colors = Colors(
    primary = primary,
    secondary = secondary,
    onPrimary = onPrimary,
    onSecondary = onSecondary,
    backgroundPrimary = backgroundPrimaryDefault,
    backgroundSecondary = backgroundSecondary,
    foregroundPrimary = foregroundPrimaryDefault,
    dividerPrimary = dividerColor,
    loadingPrimary = loadingPrimary,
    textPrimary = textPrimary,
    textSecondary = textSecondary,
    buttonBoarder = buttonBoarder
)

/**
 * backgroundPrimary feeds primaryContainer, background and surface, and foregroundPrimary feeds
 * their three on colors, so changing either field recolors three Material roles. dividerPrimary,
 * loadingPrimary, both text colors and buttonBoarder are not passed on.
 */
fun Colors.toLightColorScheme(): ColorScheme = lightColorScheme(
    primary = primary,
    onPrimary = onPrimary,
    primaryContainer = backgroundPrimary,
    onPrimaryContainer = foregroundPrimary,
    secondary = secondary,
    onSecondary = onSecondary,
    secondaryContainer = backgroundSecondary,
    background = backgroundPrimary,
    onBackground = foregroundPrimary,
    surface = backgroundPrimary,
    onSurface = foregroundPrimary
)

/**
 * Same mapping as toLightColorScheme, built on Material's dark defaults for slots not listed.
 */
fun Colors.toDarkColorScheme(): ColorScheme = darkColorScheme(
    primary = primary,
    onPrimary = onPrimary,
    primaryContainer = backgroundPrimary,
    onPrimaryContainer = foregroundPrimary,
    secondary = secondary,
    onSecondary = onSecondary,
    secondaryContainer = backgroundSecondary,
    background = backgroundPrimary,
    onBackground = foregroundPrimary,
    surface = backgroundPrimary,
    onSurface = foregroundPrimary
)

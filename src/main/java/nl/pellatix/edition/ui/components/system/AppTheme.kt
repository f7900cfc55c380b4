package nl.pellatix.edition.ui.components.system

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.TextStyle
import nl.pellatix.common.DpgBrand
import nl.pellatix.common.extensions.isDarkModeEnabled
import nl.pellatix.common.extensions.isDarkModePreviewEnabled
import nl.pellatix.edition.ui.components.system.colors.Colors
import nl.pellatix.edition.ui.components.system.colors.brands.deMorgenDarkColors
import nl.pellatix.edition.ui.components.system.colors.brands.deMorgenLightColors
import nl.pellatix.edition.ui.components.system.colors.brands.humoDarkColors
import nl.pellatix.edition.ui.components.system.colors.brands.humoLightColors
import nl.pellatix.edition.ui.components.system.colors.brands.libelleDarkColors
import nl.pellatix.edition.ui.components.system.colors.brands.libelleLightColors
import nl.pellatix.edition.ui.components.system.colors.brands.margrietDarkColors
import nl.pellatix.edition.ui.components.system.colors.brands.margrietLightColors
import nl.pellatix.edition.ui.components.system.colors.brands.paroolDarkColors
import nl.pellatix.edition.ui.components.system.colors.brands.paroolLightColors
import nl.pellatix.edition.ui.components.system.colors.brands.trouwDarkColors
import nl.pellatix.edition.ui.components.system.colors.brands.trouwLightColors
import nl.pellatix.edition.ui.components.system.colors.brands.volkskrantDarkColors
import nl.pellatix.edition.ui.components.system.colors.brands.volkskrantLightColors
import nl.pellatix.edition.ui.components.system.colors.toDarkColorScheme
import nl.pellatix.edition.ui.components.system.colors.toLightColorScheme
import nl.pellatix.edition.ui.components.system.dimensions.Dimensions
import nl.pellatix.edition.ui.components.system.dimensions.brands.volkskrantDimensions
import nl.pellatix.edition.ui.components.system.dimensions.getDimensions

/**
 * Default app-wide theme object
 */
object AppTheme {
    /**
     * Retrieves the current [Colors] at the call site's position in the hierarchy.
     */
    val colors: Colors @Composable @ReadOnlyComposable get() = LocalColors.current

    /**
     * Retrieves the current dark mode flag at the call site's position in the hierarchy.
     */
    val darkMode: Boolean @Composable @ReadOnlyComposable get() = LocalDarkMode.current

    /**
     * Retrieves the current [Dimensions] at the call site's position in the hierarchy.
     */
    val dimensions: Dimensions @Composable @ReadOnlyComposable get() = LocalDimensions.current

    /**
     * Retrieves the current [DpgBrand] at the call site's position in the hierarchy.
     */
    val brand: DpgBrand @Composable @ReadOnlyComposable get() = LocalBrand.current

    /**
     * Retrieves the current [WindowWidthSizeClass] at the call site's position in the hierarchy.
     */
    val size: WindowWidthSizeClass @Composable @ReadOnlyComposable get() = LocalSizeClass.current

}

/**
 * Provides theme values ([Colors], dark mode, text style, size class, dimensions and [DpgBrand]) to the content,
 * and a [MaterialTheme] with the matching color scheme.
 * Should always wrap (at least surrounding your app).
 *
 * @param widthSizeClass The WindowWidthSizeClass used for "responsive components"
 * @param darkMode The intended dark/light mode. Can be overridden.
 * Default is TRUE when: [isDarkModePreviewEnabled] is true OR [isDarkModeEnabled] is true.
 * @param brand The brand whose colors, font and dimensions are used
 * @param applyDecorations Will place a [Surface] inside [MaterialTheme] before the content
 *
 * @param content The content using the UI
 */
@Composable
fun AppTheme(
    widthSizeClass: WindowWidthSizeClass = WindowWidthSizeClass.Compact,
    darkMode: Boolean = isDarkModePreviewEnabled || isDarkModeEnabled(),
    brand: DpgBrand,
    applyDecorations: Boolean = true,
    content: @Composable () -> Unit
) {
    // Every parameter is passed on explicitly, so the darkMode default is evaluated here at the
    // call site.
    ProvideAppTheme(
        widthSizeClass = widthSizeClass,
        darkMode = darkMode,
        brand = brand,
        applyDecorations = applyDecorations,
        content = content
    )
}

@Composable
private fun ProvideAppTheme(
    widthSizeClass: WindowWidthSizeClass,
    darkMode: Boolean,
    brand: DpgBrand,
    applyDecorations: Boolean = true,
    content: @Composable () -> Unit,
) {
    // The palette is picked by brand and mode; the Material scheme, the default text color and
    // LocalColors are all derived from this one choice.
    val darkModeColors = if (darkMode) getDarkModeColors(brand) else getLightModeColors(brand)
    val materialColorScheme =
        if (darkMode) darkModeColors.toDarkColorScheme() else darkModeColors.toLightColorScheme()
    val primaryFont = AppFontFamily.primary(brand)
    val textStyles = TextStyle(
        color = darkModeColors.foregroundPrimary,
        fontFamily = primaryFont
    )

    // Every local is provided before MaterialTheme and the content, so anything composed inside
    // sees the brand, palette, mode, size class and dimensions of this call.
    CompositionLocalProvider(
        LocalBrand provides brand,
        LocalColors provides darkModeColors,
        LocalDarkMode provides darkMode,
        LocalTextStyle provides textStyles,
        LocalSizeClass provides widthSizeClass,
        LocalDimensions provides brand.getDimensions()
    ) {
        // Material components inside read this scheme, while app components read LocalColors; both
        // come from the same brand palette, so they stay consistent.
        MaterialTheme(colorScheme = materialColorScheme) {
            if (applyDecorations) {
                // The Surface is empty and is emitted before the content, not around it, so the
                // content is not laid out inside it.
                Surface {}
                content()
            } else {
                content()
            }
        }
    }
}

private fun getDarkModeColors(brand: DpgBrand): Colors {
    // The when is exhaustive over DpgBrand, so adding a brand fails to compile until its dark
    // palette is mapped here.
    return when (brand) {
        DpgBrand.Volkskrant -> volkskrantDarkColors
        DpgBrand.Margriet -> margrietDarkColors
        DpgBrand.Libelle -> libelleDarkColors
        DpgBrand.Trouw -> trouwDarkColors
        DpgBrand.Parool -> paroolDarkColors
        DpgBrand.Humo -> humoDarkColors
        DpgBrand.DeMorgen -> deMorgenDarkColors
    }
}

private fun getLightModeColors(brand: DpgBrand): Colors {
    // Same exhaustive mapping as the dark palettes; a new brand needs its light palette added here
    // too.
    return when (brand) {
        DpgBrand.Volkskrant -> volkskrantLightColors
        DpgBrand.Margriet -> margrietLightColors
        DpgBrand.Libelle -> libelleLightColors
        DpgBrand.Trouw -> trouwLightColors
        DpgBrand.Parool -> paroolLightColors
        DpgBrand.Humo -> humoLightColors
        DpgBrand.DeMorgen -> deMorgenLightColors
    }
}

/**
 * Use this instead of::
 * [MaterialTheme.colorScheme] because some properties of [Colors]
 * are not part of [MaterialTheme.colorScheme]
 */
internal val LocalColors =
    staticCompositionLocalOf { volkskrantLightColors }

/**
 * Use this instead of::
 * isDarkModeEnabled()
 *
 * Because, during preview, dark mode can be forced
 */
val LocalDarkMode = staticCompositionLocalOf { isDarkModeEnabled() }

/**
 * See the [WindowWidthSizeClass] used in AppTheme
 */
val LocalSizeClass = staticCompositionLocalOf<WindowWidthSizeClass> {
    // Reading this outside AppTheme throws, because no width size class has a meaningful default.
    error("LocalScreenSize not present")
}

/**
 * Outside AppTheme this falls back to the Volkskrant dimensions instead of throwing.
 */
internal val LocalDimensions =
    staticCompositionLocalOf { volkskrantDimensions }

/**
 * See the [DpgBrand] used in the app
 */
val LocalBrand = staticCompositionLocalOf<DpgBrand> {
    // Reading this outside AppTheme throws, so a brand is never silently assumed.
    error("LocalBrand should be provided")
}

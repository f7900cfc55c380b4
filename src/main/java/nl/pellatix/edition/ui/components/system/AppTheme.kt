package nl.pellatix.edition.ui.components.system

import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.ui.components.system.colors.Colors
import nl.pellatix.edition.ui.components.system.dimensions.Dimensions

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

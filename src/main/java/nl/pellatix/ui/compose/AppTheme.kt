/*
 * Exposes brand colors, typography, shapes and decorations to composables through read-only
 * composable getters, with colors resolved from LocalContext.current.
 */
package nl.pellatix.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext
import nl.pellatix.ui.compose.decoration.BaseBrandDecoration

@Deprecated("")
object AppTheme {

    /**
     * Builds a fresh AppColors on every read, so each access resolves all colors again; the
     * typography getter reads this getter too.
     */
    val colors: AppColors
        @Composable
        @ReadOnlyComposable
        get() = AppColors(context = LocalContext.current)

    val typography: AppTypography
        @Composable
        @ReadOnlyComposable
        get() = AppTypography(colors)

    val shapes: AppShapes
        @Composable
        @ReadOnlyComposable
        get() = AppShapes

    val decorations: BaseBrandDecoration
        @Composable
        @ReadOnlyComposable
        get() = BrandDecorations
}

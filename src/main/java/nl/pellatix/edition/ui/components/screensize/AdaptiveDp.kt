/*
 * Resolves a ResponsiveDimension to one Dp for the theme's current window size; read-only
 * composable, because it only reads the theme.
 */
package nl.pellatix.edition.ui.components.screensize

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.ResponsiveDimension

/**
 * The dimension for the current window size.
 */
val ResponsiveDimension.adaptiveDp: Dp
    @Composable @ReadOnlyComposable get() = get(AppTheme.size)

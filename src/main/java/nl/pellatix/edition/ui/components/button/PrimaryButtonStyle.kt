/*
 * Supplies the primary button's shape, label style and colours, reading the current brand and
 * theme colours each time a getter runs, so callers must be in composition. Unlike the secondary
 * style, the label colour is fixed to white rather than onPrimary.
 */
package nl.pellatix.edition.ui.components.button

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import nl.pellatix.edition.ui.components.system.AppTheme

/**
 * Internal style helper for primary (CTA) buttons.
 * Provides composable-derived values (MUST be called from composable scope).
 */
internal object PrimaryButtonStyle {
    val primaryButtonShape: Shape @Composable
    get() = AppTheme.brand.buttonShape()

    val primaryButtonTextStyle: TextStyle @Composable
    get() = AppTheme.brand.buttonTextStyle(color = Color.White)

    /**
     * Container uses the theme's primary colour and content uses onPrimary; the label ignores this
     * content colour because its text style sets white explicitly.
     */
    val primaryButtonBackground: ButtonColors @Composable
    get() = ButtonDefaults.buttonColors(
        containerColor = AppTheme.colors.primary,
        contentColor = AppTheme.colors.onPrimary
    )
}

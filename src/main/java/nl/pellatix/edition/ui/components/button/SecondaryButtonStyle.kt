/*
 * Supplies the secondary button's shape, label style and colours from the current brand and theme.
 * It reuses the primary buttonShape and buttonTextStyle, so only the colours differ: a secondary
 * container, with onSecondary used for both the content colour and the label.
 */
package nl.pellatix.edition.ui.components.button

import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import nl.pellatix.edition.ui.components.system.AppTheme

internal object SecondaryButtonStyle {
    val backgroundShape: Shape @Composable
    get() = AppTheme.brand.buttonShape()

    val buttonTextStyle: TextStyle @Composable
    get() = AppTheme.run {
        brand.buttonTextStyle(colors.onSecondary)
    }

    val backgroundButtonDefaults @Composable
    get(): ButtonColors = ButtonDefaults.buttonColors(
        containerColor = AppTheme.colors.secondary,
        contentColor = AppTheme.colors.onSecondary,
    )

}

/*
 * Draws the teaser divider in the current brand's look, or nothing when visible is false or the
 * brand has no branch. Most brands get a plain Material divider built from the caller's modifier,
 * thickness and color. The default thickness is read per screen size from the theme dimensions.
 */
package nl.pellatix.edition.feature.component.teaser.generic

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.ui.components.modifier.conditional
import nl.pellatix.edition.ui.components.screensize.get
import nl.pellatix.edition.ui.components.screensize.isLarge
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.ui.compose.AppTheme as ComposeAppTheme

@Composable
fun BrandedDivider(
    modifier: Modifier = Modifier,
    color: Color = ComposeAppTheme.colors.dividerColor,
    thickness: Dp = AppTheme.dimensions.teaserDividerThickness[AppTheme.size],
    visible: Boolean = true,
) {
    if (visible) {
        when (AppTheme.brand) {
            DpgBrand.Volkskrant,
            DpgBrand.Libelle,
            DpgBrand.Humo,
            DpgBrand.DeMorgen,
            DpgBrand.Trouw,
            DpgBrand.Margriet -> {
                Divider(
                    modifier = modifier,
                    thickness = thickness,
                    color = color,
                )
            }

            // Parool ignores the modifier, color and thickness parameters and always draws a short
            // bar 32 dp wide and 8 dp thick in the primary text color.
            DpgBrand.Parool -> {
                Divider(
                    modifier = Modifier
                        .conditional(
                            AppTheme.size.isLarge(),
                        ) {
                            padding(start = 16.dp)
                        }
                        .width(32.dp),
                    thickness = 8.dp,
                    color = ComposeAppTheme.colors.textPrimary,
                )
            }

            else -> {/* Brand not found */}
        }
    }
}

/*
 * Picks a teaser background colour per brand. A hex string is parsed into a colour, and null falls
 * back to the theme's primary background. For every brand except Trouw, dark theme also passes the
 * result through fixedBackgroundColor with a neutral colour.
 */
package nl.pellatix.edition.feature.component.style

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.feature.component.utils.fixedBackgroundColor
import nl.pellatix.edition.feature.component.utils.toSafeComposeColor
import nl.pellatix.edition.teaser.R
import nl.pellatix.edition.ui.components.system.AppTheme

@Composable
fun brandBackgroundColor(colorHex: String?): Color {
    return brandBackgroundColor(colorHex?.toSafeComposeColor())
}

@Composable
fun brandBackgroundColor(color: Color?): Color = when (AppTheme.brand) {
    DpgBrand.DeMorgen,
    DpgBrand.Humo,
    DpgBrand.Libelle,
    DpgBrand.Margriet,
    DpgBrand.Parool,
    DpgBrand.Volkskrant -> baseBrandBackgroundColor(color)

    // Trouw keeps the given or theme colour in both light and dark theme.
    DpgBrand.Trouw -> brandBackgroundColorTrouw(color)
}

@Composable
private fun baseBrandBackgroundColor(backgroundColor: Color?): Color {
    val result = backgroundColor ?: AppTheme.colors.backgroundPrimary
    val fixedResult = result.fixedBackgroundColor(colorResource(R.color.neutral_300))
    // In light theme the colour is returned unadjusted.
    return if (isSystemInDarkTheme()) fixedResult else result
}

@Composable
private fun brandBackgroundColorTrouw(backgroundColor: Color?): Color {
    return backgroundColor ?: AppTheme.colors.backgroundPrimary
}

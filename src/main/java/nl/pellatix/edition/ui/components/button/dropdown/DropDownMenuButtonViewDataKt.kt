/*
 * Builds dropdown menu button view data whose text styles depend on the current theme brand. Each
 * style function starts from the ambient LocalTextStyle at 11sp with the theme's primary font,
 * then applies per-brand overrides in a when with no else branch. A brand added to DpgBrand
 * therefore needs a branch in both functions. Because they read composition locals, these
 * functions can only run in composable code.
 */
package nl.pellatix.edition.ui.components.button.dropdown

import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.viewdata.ViewDataString

/**
 * Both styles are resolved for AppTheme.brand, and a secondary style is returned even when
 * secondaryText is null.
 */
@Composable
fun getDefaultDropDownMenuButtonViewData(
    primaryText: ViewDataString,
    secondaryText: ViewDataString? = null,
): DropDownMenuButtonViewData =
    DropDownMenuButtonViewData(
        primaryText = primaryText,
        secondaryText = secondaryText,
        primaryTextStyle = AppTheme.brand.dropDownMenuButtonPrimaryTextStyle(),
        secondaryTextStyle = AppTheme.brand.dropDownMenuButtonSecondaryTextStyle(),
    )

// The font family always follows the current theme brand, not the receiver brand.
@Composable
fun DpgBrand.dropDownMenuButtonPrimaryTextStyle(): TextStyle =
    LocalTextStyle.current.copy(
        fontSize = 11.sp,
        fontFamily = AppFontFamily.primary(AppTheme.brand),
        fontWeight = FontWeight.W700,
        lineHeight = 11.sp,
    ).let {
        // For example, Volkskrant keeps the W700 weight but shrinks size and line height to 10sp,
        // while Trouw and Parool drop the weight to W600.
        when (this) {
            DpgBrand.Trouw,
            DpgBrand.Parool,
            -> it.copy(fontWeight = FontWeight.W600)
            DpgBrand.Volkskrant -> it.copy(fontSize = 10.sp, lineHeight = 10.sp)
            DpgBrand.Margriet -> it.copy(letterSpacing = 0.11.sp)
            DpgBrand.Libelle -> it.copy(
                fontWeight = FontWeight.W900,
                letterSpacing = 0.11.sp,
            )
            DpgBrand.DeMorgen,
            DpgBrand.Humo,
            -> it
        }
    }

@Composable
fun DpgBrand.dropDownMenuButtonSecondaryTextStyle(): TextStyle =
    LocalTextStyle.current.copy(
        fontSize = 11.sp,
        fontFamily = AppFontFamily.primary(AppTheme.brand),
        fontWeight = FontWeight.W400,
        lineHeight = 11.sp,
    ).let {
        // The base weight here is W400; only DeMorgen lightens it to W300, and Libelle also raises
        // line height to 15.4sp.
        when (this) {
            DpgBrand.Trouw,
            DpgBrand.Parool,
            -> it
            DpgBrand.Volkskrant -> it.copy(fontSize = 10.sp, lineHeight = 10.sp)
            DpgBrand.Margriet -> it.copy(letterSpacing = 0.11.sp)
            DpgBrand.Libelle -> it.copy(letterSpacing = 0.11.sp, lineHeight = 15.4.sp)
            DpgBrand.DeMorgen -> it.copy(fontWeight = FontWeight.W300)
            DpgBrand.Humo -> it
        }
    }

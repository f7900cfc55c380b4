/*
 * Maps the current AppTheme.brand to the TextStyle for each text role of a basic teaser: title,
 * intro, label and sub-label. BasicTeaserBrandTypography exposes the four roles as composable
 * getters, and each getter calls its matching top-level function. Every read therefore
 * re-evaluates the brand and theme colours during composition instead of caching a style. Each
 * function is a when expression over DpgBrand with no else branch, so a new brand needs a branch
 * in all four functions before it compiles.
 */
package nl.pellatix.edition.feature.component.teaser.basic.label

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.ui.components.system.AppFontFamily.DM
import nl.pellatix.edition.ui.components.system.AppFontFamily.HM
import nl.pellatix.edition.ui.components.system.AppFontFamily.LI
import nl.pellatix.edition.ui.components.system.AppFontFamily.MA
import nl.pellatix.edition.ui.components.system.AppFontFamily.PR
import nl.pellatix.edition.ui.components.system.AppFontFamily.TR
import nl.pellatix.edition.ui.components.system.AppFontFamily.VK
import nl.pellatix.edition.ui.components.system.AppTheme
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LineHeight

internal object BasicTeaserBrandTypography {

    /**
     * BasicTeaserContentTitle reads this getter for its brand font. It also reads it for the title
     * colour when no contentColor is passed.
     */
    val title: TextStyle
        @Composable get() = basicTeaserItemTitleFontStyle()

    val label: TextStyle
        @Composable get() = basicTeaserItemLabelFontStyle()

    val subLabel: TextStyle
        @Composable get() = basicTeaserItemSubLabelFontStyle()

    val intro: TextStyle
        @Composable get() = basicTeaserItemIntroFontStyle()
}

@Composable
fun basicTeaserItemTitleFontStyle(): TextStyle {
    // Sizes mix FontSize and LineHeight tokens with literal sp values, so a literal line height
    // fixes the spacing only for that brand. For example, DpgBrand.Libelle sets 24sp text on
    // 27.6sp lines, a 1.15 multiple.
    return when (AppTheme.brand) {
        // The 27.sp line height here is literal while the font size is the FontSize.x450 token.
        // Changing that token does not move the line height with it.
        DpgBrand.Trouw -> TextStyle(
            color = AppTheme.colors.textPrimary,
            fontFamily = TR.publicoHead,
            fontSize = FontSize.x450,
            fontWeight = FontWeight.ExtraBold,
            lineHeight = 27.sp,
        )

        DpgBrand.Parool -> TextStyle(
            color = AppTheme.colors.textPrimary,
            fontFamily = PR.quarto,
            fontSize = FontSize.x500,
            fontWeight = FontWeight.Normal,
            lineHeight = LineHeight.x100,
        )

        // No fontWeight is set, so the weight stays unspecified and the title renders at the
        // default weight unless another style supplies one.
        DpgBrand.DeMorgen -> TextStyle(
            color = AppTheme.colors.textPrimary,
            fontFamily = DM.publicoHead,
            fontSize = FontSize.x400,
            lineHeight = 25.sp,
        )

        DpgBrand.Libelle -> TextStyle(
            color = AppTheme.colors.textPrimary,
            fontFamily = LI.essonnes,
            fontSize = 24.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 27.6.sp,
        )

        // Only this title branch sets a letterSpacing, and it is negative, tightening the text by
        // half an sp per character.
        DpgBrand.Margriet -> TextStyle(
            color = AppTheme.colors.textPrimary,
            fontFamily = MA.eckhartText,
            fontSize = FontSize.x400,
            fontWeight = FontWeight.Normal,
            letterSpacing = (-0.5).sp,
            fontStyle = FontStyle.Normal,
            lineHeight = 25.3.sp,
        )

        DpgBrand.Humo -> TextStyle(
            color = AppTheme.colors.textPrimary,
            fontFamily = HM.brioni,
            fontSize = FontSize.x400,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            lineHeight = 26.sp,
        )

        DpgBrand.Volkskrant -> TextStyle(
            color = AppTheme.colors.textPrimary,
            fontFamily = VK.capitoliumHead,
            fontSize = FontSize.x400,
            fontWeight = FontWeight.Light,
            fontStyle = FontStyle.Normal,
            lineHeight = 25.sp,
        )
    }
}

/**
 * Unlike the other three functions, this intro style does not give every brand a full style.
 */
@Composable
fun basicTeaserItemIntroFontStyle(): TextStyle {
    return when (AppTheme.brand) {
        DpgBrand.Trouw -> TextStyle(
            color = AppTheme.colors.textPrimary,
            fontFamily = TR.graphik,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 20.sp,
        )

        DpgBrand.Parool -> TextStyle(
            color = AppTheme.colors.textPrimary,
            fontFamily = PR.quarto,
            fontSize = 18.sp,
            fontWeight = FontWeight.Light,
            lineHeight = 18.sp,
        )

        DpgBrand.DeMorgen -> TextStyle(
            color = AppTheme.colors.textPrimary,
            fontFamily = DM.publicoHead,
            fontSize = 18.sp,
            fontWeight = FontWeight.Light,
            lineHeight = 25.sp,
        )

        DpgBrand.Libelle -> TextStyle(
            color = AppTheme.colors.textPrimary,
            fontFamily = LI.nexa,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 20.sp,
        )

        // TextStyle.Default sets no colour, font, size or line height. Margriet intros therefore
        // take all of these from the caller or from defaults.
        DpgBrand.Margriet -> TextStyle.Default

        DpgBrand.Humo -> TextStyle(
            color = AppTheme.colors.textPrimary,
            fontFamily = HM.neue,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            lineHeight = 20.sp,
        )

        // Line height equals font size here (12sp on 12sp), so multi-line intros get no extra
        // leading. DpgBrand.Parool above does the same at 18sp.
        DpgBrand.Volkskrant -> TextStyle(
            color = AppTheme.colors.textPrimary,
            fontFamily = VK.capitoliumHead,
            fontSize = 12.sp,
            fontWeight = FontWeight.Light,
            fontStyle = FontStyle.Normal,
            lineHeight = 12.sp,
        )
    }
}

/**
 * Every label branch sets lineHeight equal to fontSize, so labels get no extra leading. For
 * example, DpgBrand.Trouw sets 14sp on 14sp.
 */
@Composable
fun basicTeaserItemLabelFontStyle(): TextStyle {
    return when (AppTheme.brand) {
        DpgBrand.Trouw -> TextStyle(
            color = AppTheme.colors.textPrimary,
            fontFamily = TR.graphik,
            fontSize = 14.sp,
            fontWeight = FontWeight.SemiBold,
            lineHeight = 14.sp,
        )

        DpgBrand.Parool -> TextStyle(
            color = AppTheme.colors.textPrimary,
            fontFamily = PR.balto,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 14.sp,
        )

        DpgBrand.DeMorgen -> TextStyle(
            color = AppTheme.colors.textPrimary,
            fontFamily = DM.publicoHead,
            fontSize = 13.sp,
            fontWeight = FontWeight.Black,
            lineHeight = 13.sp,
        )

        // The 1.76sp letterSpacing is 0.16 of the 11sp font size. The Libelle sub-label repeats
        // the same pair and differs only in weight.
        DpgBrand.Libelle -> TextStyle(
            color = AppTheme.colors.textPrimary,
            fontFamily = LI.nexa,
            fontSize = 11.sp,
            fontWeight = FontWeight.Normal,
            letterSpacing = 1.76.sp,
            lineHeight = 11.sp,
        )

        DpgBrand.Margriet -> TextStyle(
            color = AppTheme.colors.textPrimary,
            fontFamily = MA.microbrew,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            letterSpacing = 0.8.sp,
            lineHeight = 16.sp,
        )

        // Humo's label is 12sp Light, while its sub-label below is larger and heavier at 16sp
        // Bold.
        DpgBrand.Humo -> TextStyle(
            color = AppTheme.colors.textPrimary,
            fontFamily = HM.swiss,
            fontSize = 12.sp,
            fontWeight = FontWeight.Light,
            fontStyle = FontStyle.Normal,
            lineHeight = 12.sp,
        )

        DpgBrand.Volkskrant -> TextStyle(
            color = AppTheme.colors.textPrimary,
            fontFamily = VK.benton,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            lineHeight = 12.sp,
        )
    }
}

/**
 * The sub-label style differs from the label style mostly in weight. For DpgBrand.Margriet the two
 * styles are identical.
 */
@Composable
fun basicTeaserItemSubLabelFontStyle(): TextStyle {
    return when (AppTheme.brand) {
        // Only Trouw's sub-label uses AppTheme.colors.primary; every other fully specified branch
        // in this file uses textPrimary.
        DpgBrand.Trouw -> TextStyle(
            color = AppTheme.colors.primary,
            fontFamily = TR.graphik,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            lineHeight = 14.sp,
        )

        DpgBrand.Parool -> TextStyle(
            color = AppTheme.colors.textPrimary,
            fontFamily = PR.balto,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 14.sp,
        )

        DpgBrand.DeMorgen -> TextStyle(
            color = AppTheme.colors.textPrimary,
            fontFamily = DM.publicoHead,
            fontSize = 13.sp,
            fontWeight = FontWeight.Light,
            lineHeight = 13.sp,
        )

        DpgBrand.Libelle -> TextStyle(
            color = AppTheme.colors.textPrimary,
            fontFamily = LI.nexa,
            fontSize = 11.sp,
            fontWeight = FontWeight.Black,
            letterSpacing = 1.76.sp,
            lineHeight = 11.sp,
        )

        DpgBrand.Margriet -> TextStyle(
            color = AppTheme.colors.textPrimary,
            fontFamily = MA.microbrew,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            letterSpacing = 0.8.sp,
            lineHeight = 16.sp,
        )

        DpgBrand.Humo -> TextStyle(
            color = AppTheme.colors.textPrimary,
            fontFamily = HM.swiss,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            lineHeight = 16.sp,
        )

        // No fontWeight is set here, unlike the Volkskrant label, which is Bold. The sub-label
        // therefore renders at the default weight.
        DpgBrand.Volkskrant -> TextStyle(
            color = AppTheme.colors.textPrimary,
            fontFamily = VK.benton,
            fontSize = 12.sp,
            fontStyle = FontStyle.Normal,
            lineHeight = 12.sp,
        )
    }
}

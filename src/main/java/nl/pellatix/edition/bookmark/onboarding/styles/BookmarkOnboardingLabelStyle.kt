/*
 * Holds one centred label text style per publication brand, with font sizes from 11 to 16 sp. In
 * every style the line height equals the font size, so each line is exactly as tall as its type.
 * Like the description styles, these are fixed TextStyle values that callers select by brand name.
 */
package nl.pellatix.edition.bookmark.onboarding.styles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import nl.pellatix.edition.ui.components.system.AppFontFamily

internal object BookmarkOnboardingLabelStyle {

    val Parool = TextStyle(
        fontFamily = AppFontFamily.PR.balto,
        fontSize = 14.sp,
        lineHeight = 14.sp,
        fontWeight = FontWeight.W400,
        textAlign = TextAlign.Center,
    )

    /**
     * DeMorgen keeps the light W300 weight here too, at 13 sp.
     */
    val DeMorgen = TextStyle(
        fontFamily = AppFontFamily.DM.museo,
        fontSize = 13.sp,
        lineHeight = 13.sp,
        fontWeight = FontWeight.W300,
        textAlign = TextAlign.Center,
    )

    val Trouw = TextStyle(
        fontFamily = AppFontFamily.TR.graphik,
        fontSize = 14.sp,
        lineHeight = 14.sp,
        fontWeight = FontWeight.W400,
        textAlign = TextAlign.Center,
    )

    /**
     * Humo labels use the swiss family with bold W700, unlike the description style, which uses
     * neue.
     */
    val Humo = TextStyle(
        fontFamily = AppFontFamily.HM.swiss,
        fontSize = 16.sp,
        lineHeight = 16.sp,
        fontWeight = FontWeight.W700,
        textAlign = TextAlign.Center,
    )

    /**
     * A letter spacing of 0.8 sp is 5 percent of the 16 sp size, wider than the 1 percent (0.11 sp
     * at 11 sp) used for Libelle.
     */
    val Margriet = TextStyle(
        fontFamily = AppFontFamily.MA.microbrew,
        fontSize = 16.sp,
        lineHeight = 16.sp,
        fontWeight = FontWeight.W400,
        letterSpacing = 0.8.sp,
        textAlign = TextAlign.Center,
    )

    /**
     * W900 is the heaviest weight in this object, paired with the smallest size, 11 sp, which
     * Volkskrant shares.
     */
    val Libelle = TextStyle(
        fontFamily = AppFontFamily.LI.nexa,
        fontSize = 11.sp,
        lineHeight = 11.sp,
        fontWeight = FontWeight.W900,
        letterSpacing = 0.11.sp,
        textAlign = TextAlign.Center,
    )

    val Volkskrant = TextStyle(
        fontFamily = AppFontFamily.VK.benton,
        fontSize = 11.sp,
        lineHeight = 11.sp,
        fontWeight = FontWeight.W400,
        textAlign = TextAlign.Center,
    )
}

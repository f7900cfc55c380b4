/*
 * Holds one centred description text style per publication brand. All of them use a 17 sp font
 * size and differ in font family, line height, weight and, for two brands, letter spacing. Each
 * property is a fixed TextStyle created once, when the object is first accessed, so callers pick a
 * brand's style by name instead of building one.
 */
package nl.pellatix.edition.bookmark.onboarding.styles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import nl.pellatix.edition.ui.components.system.AppFontFamily

internal object BookmarkOnboardingDescriptionStyle {

    /**
     * A line height of 21.25 sp is 1.25 times the 17 sp font size, and Volkskrant uses the same
     * ratio.
     */
    val Parool = TextStyle(
        fontFamily = AppFontFamily.PR.balto,
        fontSize = 17.sp,
        lineHeight = 21.25.sp,
        fontWeight = FontWeight.W400,
        textAlign = TextAlign.Center,
    )

    /**
     * This is the only description style with the lighter W300 weight, and its 21.75 sp line
     * height is about 1.28 times the font size.
     */
    val DeMorgen = TextStyle(
        fontFamily = AppFontFamily.DM.museo,
        fontSize = 17.sp,
        lineHeight = 21.75.sp,
        fontWeight = FontWeight.W300,
        textAlign = TextAlign.Center,
    )

    /**
     * Trouw has the loosest lines in this object, since 25.5 sp is 1.5 times 17 sp.
     */
    val Trouw = TextStyle(
        fontFamily = AppFontFamily.TR.graphik,
        fontSize = 17.sp,
        lineHeight = 25.5.sp,
        fontWeight = FontWeight.W400,
        textAlign = TextAlign.Center,
    )

    val Humo = TextStyle(
        fontFamily = AppFontFamily.HM.neue,
        fontSize = 17.sp,
        lineHeight = 21.75.sp,
        fontWeight = FontWeight.W400,
        textAlign = TextAlign.Center,
    )

    /**
     * A letter spacing of 0.17 sp is one hundredth of the 17 sp font size, and Libelle repeats the
     * same value.
     */
    val Margriet = TextStyle(
        fontFamily = AppFontFamily.MA.cocoGothic,
        fontSize = 17.sp,
        lineHeight = 21.75.sp,
        fontWeight = FontWeight.W400,
        letterSpacing = 0.17.sp,
        textAlign = TextAlign.Center,
    )

    val Libelle = TextStyle(
        fontFamily = AppFontFamily.LI.nexa,
        fontSize = 17.sp,
        lineHeight = 21.75.sp,
        fontWeight = FontWeight.W400,
        letterSpacing = 0.17.sp,
        textAlign = TextAlign.Center,
    )

    val Volkskrant = TextStyle(
        fontFamily = AppFontFamily.VK.benton,
        fontSize = 17.sp,
        lineHeight = 21.25.sp,
        fontWeight = FontWeight.W400,
        textAlign = TextAlign.Center,
    )
}

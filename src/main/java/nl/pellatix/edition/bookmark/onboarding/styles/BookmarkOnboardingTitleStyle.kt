/*
 * Holds one fixed title TextStyle per brand, selected by middleTitleStyle. All seven styles share
 * the 22.sp font size and centered alignment. They differ in font family, weight and line height.
 * Only Libelle and Margriet also set letter spacing.
 */
package nl.pellatix.edition.bookmark.onboarding.styles

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import nl.pellatix.edition.ui.components.system.AppFontFamily

internal object BookmarkOnboardingTitleStyle {
    /**
     * A line height of 25.3.sp is 1.15 times the 22.sp font size. This is tighter than the
     * 27.5.sp, or 1.25 times, used by most of the other brands here.
     */
    val DeMorgen =
        TextStyle(
            fontSize = 22.sp,
            fontWeight = FontWeight.W900,
            textAlign = TextAlign.Center,
            lineHeight = 25.3.sp,
            fontFamily = AppFontFamily.DM.museo
        )

    val Humo =
        TextStyle(
            fontSize = 22.sp,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.W700,
            lineHeight = 27.5.sp,
            fontFamily = AppFontFamily.HM.neue
        )

    /**
     * A letter spacing of 0.22.sp is one hundredth of the font size. The styles that omit it leave
     * letter spacing unspecified.
     */
    val Libelle =
        TextStyle(
            fontSize = 22.sp,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.W900,
            lineHeight = 27.5.sp,
            letterSpacing = 0.22.sp,
            fontFamily = AppFontFamily.LI.nexa
        )

    val Margriet =
        TextStyle(
            fontSize = 22.sp,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.W700,
            lineHeight = 27.5.sp,
            letterSpacing = 0.22.sp,
            fontFamily = AppFontFamily.MA.cocoGothic
        )

    val Parool =
        TextStyle(
            fontSize = 22.sp,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.W600,
            lineHeight = 27.5.sp,
            fontFamily = AppFontFamily.PR.balto
        )

    /**
     * Shares DeMorgen's tighter 25.3.sp line height, but uses weight W600 like Parool.
     */
    val Trouw =
        TextStyle(
            fontSize = 22.sp,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.W600,
            lineHeight = 25.3.sp,
            fontFamily = AppFontFamily.TR.graphik
        )

    val Volkskrant =
        TextStyle(
            fontSize = 22.sp,
            textAlign = TextAlign.Center,
            fontWeight = FontWeight.W700,
            lineHeight = 27.5.sp,
            fontFamily = AppFontFamily.VK.benton
        )
}

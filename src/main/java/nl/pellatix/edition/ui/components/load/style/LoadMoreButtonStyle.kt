/*
 * Defines one label text style per brand for the load-more button, selected by
 * LoadMoreViewDataMapper. Every style uses normal font style and LineHeight.x100. Six of them also
 * share FontSize.x90 and SemiBold weight, so they differ only in font family. Trouw alone uses
 * FontSize.x80 and Normal weight.
 */
package nl.pellatix.edition.ui.components.load.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LineHeight

/**
 * These values are created once, when the object is first accessed, and are shared by every
 * caller.
 */
object LoadMoreButtonStyle {
    /**
     * Each entry repeats all five properties instead of deriving from a shared base. A change to
     * the common size, weight or line height must therefore be made in all seven entries.
     */
    val DeMorgen = TextStyle(
        fontSize = FontSize.x90,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.DM.museo,
        lineHeight = LineHeight.x100
    )

    val Humo = TextStyle(
        fontSize = FontSize.x90,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.HM.neue,
        lineHeight = LineHeight.x100
    )
    val Libelle = TextStyle(
        fontSize = FontSize.x90,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.LI.nexa,
        lineHeight = LineHeight.x100
    )

    val Margriet = TextStyle(
        fontSize = FontSize.x90,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.MA.cocoGothic,
        lineHeight = LineHeight.x100
    )

    val Parool = TextStyle(
        fontSize = FontSize.x90,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.PR.balto,
        lineHeight = LineHeight.x100
    )

    /**
     * This is the one entry whose size and weight differ, so it must be checked separately when
     * the common values change.
     */
    val Trouw = TextStyle(
        fontSize = FontSize.x80,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.TR.graphik,
        lineHeight = LineHeight.x100
    )

    val Volkskrant = TextStyle(
        fontSize = FontSize.x90,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.VK.benton,
        lineHeight = LineHeight.x100
    )
}

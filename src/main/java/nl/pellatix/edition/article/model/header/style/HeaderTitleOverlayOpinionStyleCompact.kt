/*
 * Per-brand Compose TextStyle values for the opinion overlay variant of the compact header title.
 * They match the luxury compact set except for the DeMorgen size, the Trouw weight and the
 * Margriet font style, and the two sets share no code. An edit to one set therefore does not carry
 * over to the other.
 */
package nl.pellatix.edition.article.model.header.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LetterSpacing
import nl.pellatix.edition.ui.components.system.LineHeight

object HeaderTitleOverlayOpinionStyleCompact {
    /**
     * DeMorgen uses FontSize.x600 here, unlike the x700 of its luxury compact style.
     */
    val DeMorgen = TextStyle(
        fontSize = FontSize.x600,
        fontWeight = FontWeight.Black,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.DM.publicoHead,
        lineHeight = LineHeight.x115,
    )

    val Volkskrant = TextStyle(
        fontSize = FontSize.x600,
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.VK.capitoliumHead,
        lineHeight = LineHeight.x115,
    )

    /**
     * Trouw takes the Black weight here, while its luxury compact counterpart uses Light.
     */
    val Trouw = TextStyle(
        fontSize = FontSize.x700,
        fontWeight = FontWeight.Black,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.TR.publicoHead,
        lineHeight = LineHeight.x115,
    )

    val Humo = TextStyle(
        fontSize = FontSize.x600,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.HM.neue,
        lineHeight = LineHeight.x115,
    )

    val Parool = TextStyle(
        fontSize = FontSize.x800,
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.PR.quarto,
        lineHeight = LineHeight.x100,
    )

    val Libelle = TextStyle(
        fontSize = FontSize.x600,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.LI.essonnes,
        lineHeight = LineHeight.x115,
    )

    /**
     * No fontStyle is set, so it stays unspecified and comes from any TextStyle this is merged
     * onto or the default, unlike the italic of the luxury compact Margriet.
     */
    val Margriet = TextStyle(
        fontSize = FontSize.x600,
        fontWeight = FontWeight.Bold,
        fontFamily = AppFontFamily.MA.eckhartText,
        letterSpacing = LetterSpacing.x130,
        lineHeight = LineHeight.x105,
    )
}

/*
 * Defines one compact quote-author TextStyle per brand, using the same brand names as the question
 * styles. Every entry shares LineHeight.x125 and FontStyle.Normal, so the brands differ only in
 * font family, size and weight, plus letter spacing for one brand. The values are created once, on
 * first access to the object, and reused after that.
 */
package nl.pellatix.edition.article.model.body.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LetterSpacing
import nl.pellatix.edition.ui.components.system.LineHeight

object QuoteAuthorStyleCompact {
    val DeMorgen = TextStyle(
        fontFamily = AppFontFamily.DM.museo,
        fontSize = FontSize.x85,
        fontWeight = FontWeight.SemiBold,
        lineHeight = LineHeight.x125,
        fontStyle = FontStyle.Normal,
    )

    val Humo = TextStyle(
        fontFamily = AppFontFamily.HM.neue,
        fontSize = FontSize.x85,
        fontWeight = FontWeight.Bold,
        lineHeight = LineHeight.x125,
        fontStyle = FontStyle.Normal,
    )

    /**
     * Libelle alone sets letterSpacing. The other entries leave it unset, so it keeps the
     * TextStyle default, and changing it here affects only Libelle.
     */
    val Libelle = TextStyle(
        fontFamily = AppFontFamily.LI.nexa,
        fontSize = FontSize.x85,
        fontWeight = FontWeight.Black,
        lineHeight = LineHeight.x125,
        letterSpacing = LetterSpacing.x70,
        fontStyle = FontStyle.Normal,
    )

    /**
     * Margriet and Parool use FontSize.x90, while every other entry in this object uses x85.
     */
    val Margriet = TextStyle(
        fontFamily = AppFontFamily.MA.cocoGothic,
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Bold,
        lineHeight = LineHeight.x125,
        fontStyle = FontStyle.Normal,
    )

    /**
     * Parool is the only entry here with FontWeight.Normal; the others use SemiBold, Bold or
     * Black.
     */
    val Parool = TextStyle(
        fontFamily = AppFontFamily.PR.balto,
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Normal,
        lineHeight = LineHeight.x125,
        fontStyle = FontStyle.Normal,
    )

    /**
     * Trouw uses its graphik family here, not the publicoHead family of its compact question
     * style.
     */
    val Trouw = TextStyle(
        fontFamily = AppFontFamily.TR.graphik,
        fontSize = FontSize.x85,
        fontWeight = FontWeight.SemiBold,
        lineHeight = LineHeight.x125,
        fontStyle = FontStyle.Normal,
    )

    val Volkskrant = TextStyle(
        fontFamily = AppFontFamily.VK.benton,
        fontSize = FontSize.x85,
        fontWeight = FontWeight.Bold,
        lineHeight = LineHeight.x125,
        fontStyle = FontStyle.Normal,
    )

    val Neutral = TextStyle(
        fontFamily = AppFontFamily.Unbranded.roboto,
        fontSize = FontSize.x85,
        fontWeight = FontWeight.SemiBold,
        lineHeight = LineHeight.x125,
        fontStyle = FontStyle.Normal,
    )
}

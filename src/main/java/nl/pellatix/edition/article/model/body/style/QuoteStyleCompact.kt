/*
 * Holds the compact-size TextStyle for quote text for each article brand, read by toQuoteStyle.
 * Each entry sets size, weight, style, family and line height from the shared design tokens. The
 * values are built once, on first access to the object.
 */
package nl.pellatix.edition.article.model.body.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LetterSpacing
import nl.pellatix.edition.ui.components.system.LineHeight

object QuoteStyleCompact {
    val DeMorgen = TextStyle(
        fontSize = FontSize.x400,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.DM.museo,
        lineHeight = LineHeight.x115,
    )

    val Humo = TextStyle(
        fontSize = FontSize.x400,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.HM.neue,
        lineHeight = LineHeight.x115,
    )

    /**
     * Libelle and Margriet are the only entries that set letterSpacing. The rest leave it
     * unspecified, so spacing comes from whatever style they are merged with.
     */
    val Libelle = TextStyle(
        fontSize = FontSize.x400,
        fontWeight = FontWeight.Black,
        fontStyle = FontStyle.Italic,
        fontFamily = AppFontFamily.LI.essonnes,
        letterSpacing = LetterSpacing.x70,
        lineHeight = LineHeight.x115,
    )

    val Margriet = TextStyle(
        fontSize = FontSize.x450,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Italic,
        fontFamily = AppFontFamily.MA.eckhartText,
        letterSpacing = LetterSpacing.x140,
        lineHeight = LineHeight.x115,
    )

    /**
     * Parool uses the largest size token here and the tighter x110 line height. Its numeric weight
     * of 450 sits between Normal (400) and Medium (500), and no named FontWeight constant has that
     * value.
     */
    val Parool = TextStyle(
        fontSize = FontSize.x600,
        fontWeight = FontWeight(450),
        fontStyle = FontStyle.Italic,
        fontFamily = AppFontFamily.PR.quarto,
        lineHeight = LineHeight.x110,
    )

    val Trouw = TextStyle(
        fontSize = FontSize.x400,
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.TR.graphik,
        lineHeight = LineHeight.x115,
    )

    /**
     * Volkskrant uses the smaller x250 size token, unlike the x400 that most brands use.
     */
    val Volkskrant = TextStyle(
        fontSize = FontSize.x250,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.VK.capitoliumHead,
        lineHeight = LineHeight.x115,
    )

    val Neutral = TextStyle(
        fontSize = FontSize.x400,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.Unbranded.roboto,
        lineHeight = LineHeight.x115,
    )
}

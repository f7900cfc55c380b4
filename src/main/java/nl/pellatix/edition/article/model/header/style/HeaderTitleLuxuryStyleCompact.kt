/*
 * Groups one Compose TextStyle per brand for the compact luxury header title, each assembled from
 * shared design-system tokens for size, weight, family and line height. The values are built once,
 * when the object is first accessed, and cannot be changed afterwards, so a caller that needs a
 * variant should use copy instead of changing them. Changing a token in FontSize, LineHeight,
 * LetterSpacing or AppFontFamily changes every style here that names it.
 */
package nl.pellatix.edition.article.model.header.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LetterSpacing
import nl.pellatix.edition.ui.components.system.LineHeight

object HeaderTitleLuxuryStyleCompact {
    val DeMorgen = TextStyle(
        fontSize = FontSize.x700,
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

    val Trouw = TextStyle(
        fontSize = FontSize.x700,
        fontWeight = FontWeight.Light,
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

    /**
     * Parool alone pairs its quarto family with LineHeight.x100, where most brands here use x115.
     */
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
     * Margriet is the only style in this object that sets italic and a letter spacing, and it uses
     * LineHeight.x105.
     */
    val Margriet = TextStyle(
        fontSize = FontSize.x600,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Italic,
        fontFamily = AppFontFamily.MA.eckhartText,
        letterSpacing = LetterSpacing.x130,
        lineHeight = LineHeight.x105,
    )
}

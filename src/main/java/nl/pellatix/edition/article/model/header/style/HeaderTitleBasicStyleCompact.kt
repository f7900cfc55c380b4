/*
 * Holds one fixed compact title TextStyle per brand for the basic header, as properties of a
 * singleton object that is initialised on first access. Every style uses FontStyle.Normal. Most
 * use FontSize.x600 with LineHeight.x115, and Margriet and Parool are the exceptions. The object
 * has no Neutral entry.
 */
package nl.pellatix.edition.article.model.header.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LetterSpacing
import nl.pellatix.edition.ui.components.system.LineHeight

object HeaderTitleBasicStyleCompact {

    val DeMorgen: TextStyle = TextStyle(
        fontFamily = AppFontFamily.DM.publicoHead,
        fontSize = FontSize.x600,
        fontWeight = FontWeight.Black,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x115,
    )

    val Humo: TextStyle = TextStyle(
        fontFamily = AppFontFamily.HM.neue,
        fontSize = FontSize.x600,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x115,
    )

    val Libelle: TextStyle = TextStyle(
        fontFamily = AppFontFamily.LI.essonnes,
        fontSize = FontSize.x600,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x115,
    )

    /**
     * Margriet is the only style here that sets letter spacing, and it uses a tighter line height
     * of x105 in place of the common x115.
     */
    val Margriet: TextStyle = TextStyle(
        fontFamily = AppFontFamily.MA.eckhartText,
        fontSize = FontSize.x600,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x105,
        letterSpacing = LetterSpacing.x130,
    )

    /**
     * Parool uses the largest size in this object, x800, together with the tightest line height,
     * x100.
     */
    val Parool: TextStyle = TextStyle(
        fontFamily = AppFontFamily.PR.quarto,
        fontSize = FontSize.x800,
        fontWeight = FontWeight.Black,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x100,
    )

    val Trouw: TextStyle = TextStyle(
        fontFamily = AppFontFamily.TR.publicoHead,
        fontSize = FontSize.x600,
        fontWeight = FontWeight.ExtraBold,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x115,
    )

    val Volkskrant: TextStyle = TextStyle(
        fontFamily = AppFontFamily.VK.capitoliumHead,
        fontSize = FontSize.x600,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x115,
    )
}

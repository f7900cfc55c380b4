/*
 * Holds fixed Compose text styles for the author link in a compact luxury header, with one shared
 * TextStyle per edition name that callers read directly and choose by edition. All seven values
 * are built together when the object is first accessed, and they are immutable, so they can be
 * reused across recompositions. No style sets a color, so color stays unspecified and comes from
 * wherever the style is applied.
 */
package nl.pellatix.edition.article.model.header.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LetterSpacing
import nl.pellatix.edition.ui.components.system.LineHeight

public object HeaderAuthorLinkLuxuryStyleCompact {
    public val DeMorgen: TextStyle = TextStyle(
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x125,
        fontFamily = AppFontFamily.DM.museo,
    )
    /**
     * Humo has the tightest line height here, x115, while the others use x120 or x125.
     */
    public val Humo: TextStyle = TextStyle(
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x115,
        fontFamily = AppFontFamily.HM.neue,
    )
    /**
     * This is the only style here that sets letter spacing; the others leave it unspecified.
     */
    public val Libelle: TextStyle = TextStyle(
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x120,
        letterSpacing = LetterSpacing.x30,
        fontFamily = AppFontFamily.LI.nexa,
    )
    /**
     * Margriet pairs the larger FontSize.x100 with ExtraLight, the only weight in this object that
     * is not Normal.
     */
    public val Margriet: TextStyle = TextStyle(
        fontSize = FontSize.x100,
        fontWeight = FontWeight.ExtraLight,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x120,
        fontFamily = AppFontFamily.MA.cocoGothic,
    )
    public val Parool: TextStyle = TextStyle(
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x125,
        fontFamily = AppFontFamily.PR.balto,
    )
    public val Trouw: TextStyle = TextStyle(
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x125,
        fontFamily = AppFontFamily.TR.graphik,
    )
    /**
     * Volkskrant and Margriet are the two styles here at FontSize.x100; the rest use x90.
     */
    public val Volkskrant: TextStyle = TextStyle(
        fontSize = FontSize.x100,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x125,
        fontFamily = AppFontFamily.VK.benton,
    )
}

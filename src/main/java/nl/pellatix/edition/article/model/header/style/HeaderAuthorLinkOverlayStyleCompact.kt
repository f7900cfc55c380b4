/*
 * Defines compact author-link text styles for the overlay header, with one immutable TextStyle per
 * edition name, all created together on first access to the object. Every value matches
 * HeaderAuthorLinkLuxuryStyleCompact except Parool, which is SemiBold here instead of Normal. A
 * change meant for both header variants therefore has to be made in both objects.
 */
package nl.pellatix.edition.article.model.header.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LetterSpacing
import nl.pellatix.edition.ui.components.system.LineHeight

public object HeaderAuthorLinkOverlayStyleCompact {
    public val DeMorgen: TextStyle = TextStyle(
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x125,
        fontFamily = AppFontFamily.DM.museo,
    )
    /**
     * Humo keeps the shorter x115 line height, as it does in every style object here.
     */
    public val Humo: TextStyle = TextStyle(
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x115,
        fontFamily = AppFontFamily.HM.neue,
    )
    /**
     * Libelle is the only entry with letter spacing, at LetterSpacing.x30.
     */
    public val Libelle: TextStyle = TextStyle(
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x120,
        letterSpacing = LetterSpacing.x30,
        fontFamily = AppFontFamily.LI.nexa,
    )
    public val Margriet: TextStyle = TextStyle(
        fontSize = FontSize.x100,
        fontWeight = FontWeight.ExtraLight,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x120,
        fontFamily = AppFontFamily.MA.cocoGothic,
    )
    /**
     * SemiBold makes this entry differ from the Parool link style in the luxury header, so keep it
     * if the two objects are aligned.
     */
    public val Parool: TextStyle = TextStyle(
        fontSize = FontSize.x90,
        fontWeight = FontWeight.SemiBold,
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
     * Volkskrant and Margriet use FontSize.x100 while the other five use x90.
     */
    public val Volkskrant: TextStyle = TextStyle(
        fontSize = FontSize.x100,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x125,
        fontFamily = AppFontFamily.VK.benton,
    )
}

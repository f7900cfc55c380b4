/*
 * Supplies compact author text styles for the luxury header, with one TextStyle per edition name,
 * each carrying TextDecoration.Underline so the author name renders underlined. Sizes, line
 * heights, font families and Libelle's letter spacing are the same as in
 * HeaderAuthorLinkLuxuryStyleCompact. Most weights are heavier, though: Black, Bold or SemiBold
 * instead of Normal. Libelle and Margriet keep the same weights as their link styles, so only the
 * underline sets them apart.
 */
package nl.pellatix.edition.article.model.header.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LetterSpacing
import nl.pellatix.edition.ui.components.system.LineHeight

public object HeaderAuthorLuxuryStyleCompact {
    /**
     * Black is the heaviest weight used in any of these style objects.
     */
    public val DeMorgen: TextStyle = TextStyle(
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Black,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x125,
        textDecoration = TextDecoration.Underline,
        fontFamily = AppFontFamily.DM.museo,
    )
    public val Humo: TextStyle = TextStyle(
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x115,
        textDecoration = TextDecoration.Underline,
        fontFamily = AppFontFamily.HM.neue,
    )
    /**
     * Libelle stays at Normal weight, so here it differs from its link style only by the
     * underline.
     */
    public val Libelle: TextStyle = TextStyle(
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x120,
        textDecoration = TextDecoration.Underline,
        letterSpacing = LetterSpacing.x30,
        fontFamily = AppFontFamily.LI.nexa,
    )
    /**
     * Margriet stays ExtraLight even when underlined, at the larger FontSize.x100.
     */
    public val Margriet: TextStyle = TextStyle(
        fontSize = FontSize.x100,
        fontWeight = FontWeight.ExtraLight,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x120,
        textDecoration = TextDecoration.Underline,
        fontFamily = AppFontFamily.MA.cocoGothic,
    )
    public val Parool: TextStyle = TextStyle(
        fontSize = FontSize.x90,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x125,
        textDecoration = TextDecoration.Underline,
        fontFamily = AppFontFamily.PR.balto,
    )
    /**
     * Parool and Trouw share SemiBold, size x90 and line height x125, and differ only by font
     * family.
     */
    public val Trouw: TextStyle = TextStyle(
        fontSize = FontSize.x90,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x125,
        textDecoration = TextDecoration.Underline,
        fontFamily = AppFontFamily.TR.graphik,
    )
    /**
     * Volkskrant pairs Bold with FontSize.x100, which makes it the largest heavy-weight author
     * style in this object.
     */
    public val Volkskrant: TextStyle = TextStyle(
        fontSize = FontSize.x100,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x125,
        textDecoration = TextDecoration.Underline,
        fontFamily = AppFontFamily.VK.benton,
    )
}

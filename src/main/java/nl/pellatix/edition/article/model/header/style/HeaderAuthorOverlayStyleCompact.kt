/*
 * Holds one fixed Compose TextStyle per property, each built once when the object is first used
 * and shared by every caller after that. All seven styles are underlined and upright, and they
 * differ in font family, size token, weight, line height and, for one, letter spacing. Callers
 * pick a style by property name, and nothing here chooses between them.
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

/**
 * Every member is a val, so each TextStyle is created once and reused; callers that need a variant
 * can derive one with copy instead of building a new style.
 */
object HeaderAuthorOverlayStyleCompact {

    val Parool: TextStyle = TextStyle(
        fontFamily = AppFontFamily.PR.balto,
        fontSize = FontSize.x90,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x125,
        textDecoration = TextDecoration.Underline
    )

    val Trouw: TextStyle = TextStyle(
        fontFamily = AppFontFamily.TR.graphik,
        fontSize = FontSize.x90,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x125,
        textDecoration = TextDecoration.Underline
    )

    /**
     * This is the only style that sets letterSpacing; the others keep the TextStyle default. It
     * also pairs Normal weight with the x120 line height.
     */
    val Libelle: TextStyle = TextStyle(
        fontFamily = AppFontFamily.LI.nexa,
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        letterSpacing = LetterSpacing.x30,
        lineHeight = LineHeight.x120,
        textDecoration = TextDecoration.Underline
    )

    val DeMorgen: TextStyle = TextStyle(
        fontFamily = AppFontFamily.DM.museo,
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Black,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x125,
        textDecoration = TextDecoration.Underline
    )

    /**
     * Uses FontSize.x100 rather than the x90 shared by five of the seven styles; the last style is
     * the other exception.
     */
    val Volkskrant: TextStyle = TextStyle(
        fontFamily = AppFontFamily.VK.benton,
        fontSize = FontSize.x100,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x125,
        textDecoration = TextDecoration.Underline
    )

    /**
     * Has the tightest line height here, x115, against x125 or x120 in the rest.
     */
    val Humo: TextStyle = TextStyle(
        fontFamily = AppFontFamily.HM.neue,
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x115,
        textDecoration = TextDecoration.Underline
    )

    /**
     * Pairs the larger x100 size with ExtraLight, the lightest weight in this set.
     */
    val Margriet: TextStyle = TextStyle(
        fontFamily = AppFontFamily.MA.cocoGothic,
        fontSize = FontSize.x100,
        fontWeight = FontWeight.ExtraLight,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x120,
        textDecoration = TextDecoration.Underline
    )
}

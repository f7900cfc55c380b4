/*
 * Holds seven fixed Compose TextStyle values for underlined author text, one per named edition,
 * each built once when the object is first used and then shared by every caller. Every entry sets
 * normal font style and an underline, and takes its face from AppFontFamily and its size and line
 * height from the FontSize and LineHeight scales, so a caller only picks the entry for its
 * edition.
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

object HeaderAuthorColumnStyleCompact {

    /**
     * This entry and the next are the only two at FontSize.x100; the other five use x90, so
     * changing the scale value moves only these two.
     */
    val Volkskrant = TextStyle(
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x100,
        fontWeight = FontWeight.Bold,
        textDecoration = TextDecoration.Underline,
        fontFamily = AppFontFamily.VK.benton,
        lineHeight = LineHeight.x125,
    )

    val Margriet = TextStyle(
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x100,
        fontWeight = FontWeight.ExtraLight,
        textDecoration = TextDecoration.Underline,
        fontFamily = AppFontFamily.MA.cocoGothic,
        lineHeight = LineHeight.x120,
    )

    val Trouw = TextStyle(
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x90,
        fontWeight = FontWeight.SemiBold,
        textDecoration = TextDecoration.Underline,
        fontFamily = AppFontFamily.TR.graphik,
        lineHeight = LineHeight.x125,
    )

    val Parool = TextStyle(
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x90,
        fontWeight = FontWeight.SemiBold,
        textDecoration = TextDecoration.Underline,
        fontFamily = AppFontFamily.PR.balto,
        lineHeight = LineHeight.x125,
    )

    val DeMorgen = TextStyle(
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Black,
        textDecoration = TextDecoration.Underline,
        fontFamily = AppFontFamily.DM.museo,
        lineHeight = LineHeight.x125,
    )

    /**
     * This is the only entry here that sets letterSpacing (LetterSpacing.x30). The others leave it
     * unspecified, so their spacing comes from whatever style they are merged with.
     */
    val Libelle = TextStyle(
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Normal,
        textDecoration = TextDecoration.Underline,
        fontFamily = AppFontFamily.LI.nexa,
        letterSpacing = LetterSpacing.x30,
        lineHeight = LineHeight.x120,
    )

    /**
     * This is the only entry using LineHeight.x115; the rest use x120 or x125.
     */
    val Humo = TextStyle(
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Bold,
        textDecoration = TextDecoration.Underline,
        fontFamily = AppFontFamily.HM.neue,
        lineHeight = LineHeight.x115,
    )
}

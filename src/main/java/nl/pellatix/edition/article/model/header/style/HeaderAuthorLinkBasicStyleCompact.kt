/*
 * Gives each of the seven named editions a Compose TextStyle for author link text. Each entry
 * matches the same entry of the underlined author style in face, size, line height and letter
 * spacing, but drops the underline. Every entry uses Normal weight except the second, which keeps
 * ExtraLight. The values are created once, on first access to the object, and then shared.
 */
package nl.pellatix.edition.article.model.header.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LetterSpacing
import nl.pellatix.edition.ui.components.system.LineHeight

object HeaderAuthorLinkBasicStyleCompact {

    val Volkskrant = TextStyle(
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x100,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFontFamily.VK.benton,
        lineHeight = LineHeight.x125,
    )

    /**
     * Keeps ExtraLight rather than Normal, so this entry has the same weight here as in the
     * underlined author style.
     */
    val Margriet = TextStyle(
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x100,
        fontWeight = FontWeight.ExtraLight,
        fontFamily = AppFontFamily.MA.cocoGothic,
        lineHeight = LineHeight.x120,
    )

    val Trouw = TextStyle(
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFontFamily.TR.graphik,
        lineHeight = LineHeight.x125,
    )

    val Parool = TextStyle(
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFontFamily.PR.balto,
        lineHeight = LineHeight.x125,
    )

    val DeMorgen = TextStyle(
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFontFamily.DM.museo,
        lineHeight = LineHeight.x125,
    )

    /**
     * Letter spacing is set only on this entry; the others leave it unspecified.
     */
    val Libelle = TextStyle(
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFontFamily.LI.nexa,
        letterSpacing = LetterSpacing.x30,
        lineHeight = LineHeight.x120,
    )

    val Humo = TextStyle(
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFontFamily.HM.neue,
        lineHeight = LineHeight.x115,
    )
}

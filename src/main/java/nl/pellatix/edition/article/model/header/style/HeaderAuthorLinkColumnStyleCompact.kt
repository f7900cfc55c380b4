/*
 * Defines seven Compose TextStyle values for author link text, one per named edition, with every
 * field equal to the matching entry of the basic link style object. The two objects hold separate
 * copies, so editing one does not change the other, and a change meant for both must be made in
 * both.
 */
package nl.pellatix.edition.article.model.header.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LetterSpacing
import nl.pellatix.edition.ui.components.system.LineHeight

object HeaderAuthorLinkColumnStyleCompact {

    /**
     * None of these entries sets textDecoration, so unlike the underlined author style they draw
     * no underline unless the style they are merged with adds one.
     */
    val Volkskrant = TextStyle(
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x100,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFontFamily.VK.benton,
        lineHeight = LineHeight.x125,
    )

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

    val Libelle = TextStyle(
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFontFamily.LI.nexa,
        letterSpacing = LetterSpacing.x30,
        lineHeight = LineHeight.x120,
    )

    /**
     * This is the only entry using LineHeight.x115; the others use x120 or x125.
     */
    val Humo = TextStyle(
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Normal,
        fontFamily = AppFontFamily.HM.neue,
        lineHeight = LineHeight.x115,
    )
}

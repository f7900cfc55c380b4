/*
 * Defines the body-text styles for paragraphs in a compact group, with one TextStyle per brand
 * plus a Neutral entry, under the same property names as GroupChapterHeaderStyleCompact. Entries
 * are built once on first access to the object and are then shared. Compared with the header
 * styles, weights drop to Normal or Light and line heights move to the x135 to x150 tokens.
 */
package nl.pellatix.edition.article.model.body.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LineHeight

internal object GroupParagraphStyleCompact {

    /**
     * This is the only paragraph entry with Light weight, and every other entry here uses Normal.
     */
    val DeMorgen: TextStyle = TextStyle(
        fontFamily = AppFontFamily.DM.museo,
        fontSize = FontSize.x100,
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x140
    )

    val Humo: TextStyle = TextStyle(
        fontFamily = AppFontFamily.HM.neue,
        fontSize = FontSize.x100,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x140
    )

    /**
     * Unlike its header counterpart, this entry and the next take a different font from the same
     * brand family object rather than reusing the header font.
     */
    val Libelle: TextStyle = TextStyle(
        fontFamily = AppFontFamily.LI.nexa,
        fontSize = FontSize.x150,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x135
    )

    val Margriet: TextStyle = TextStyle(
        fontFamily = AppFontFamily.MA.cocoGothic,
        fontSize = FontSize.x200,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x135
    )

    val Parool: TextStyle = TextStyle(
        fontFamily = AppFontFamily.PR.balto,
        fontSize = FontSize.x150,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x140
    )

    val Trouw: TextStyle = TextStyle(
        fontFamily = AppFontFamily.TR.graphik,
        fontSize = FontSize.x200,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x150
    )

    val Volkskrant: TextStyle = TextStyle(
        fontFamily = AppFontFamily.VK.benton,
        fontSize = FontSize.x100,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x140
    )

    /**
     * This is the only entry using the FontSize.x90 token.
     */
    val Neutral: TextStyle = TextStyle(
        fontFamily = AppFontFamily.Unbranded.roboto,
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x140
    )
}

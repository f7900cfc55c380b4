/*
 * Holds one fixed Compose TextStyle per article brand for ordered-list text, plus a Neutral entry
 * built on the unbranded Roboto family. Every entry keeps FontStyle.Normal and varies only size,
 * weight, family and line height, each taken from the shared FontSize, LineHeight and
 * AppFontFamily scales. The values are built once, when the object is first accessed, and the same
 * instances are then shared by every reader.
 */
package nl.pellatix.edition.article.model.body.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LineHeight

internal object OrderedListStyleCompact {
    /**
     * DeMorgen is the only entry here with a Normal weight; the others use SemiBold, Bold or
     * Black.
     */
    val DeMorgen = TextStyle(
        fontSize = FontSize.x200,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.DM.museo,
        lineHeight = LineHeight.x125,
    )

    val Humo = TextStyle(
        fontSize = FontSize.x250,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.HM.brioni,
        lineHeight = LineHeight.x125,
    )

    val Libelle = TextStyle(
        fontSize = FontSize.x200,
        fontWeight = FontWeight.Black,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.LI.nexa,
        lineHeight = LineHeight.x125,
    )

    /**
     * Margriet is the only entry on LineHeight.x115; every other entry uses x125, except Neutral.
     */
    val Margriet = TextStyle(
        fontSize = FontSize.x250,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.MA.cocoGothic,
        lineHeight = LineHeight.x115,
    )

    val Parool = TextStyle(
        fontSize = FontSize.x100,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.PR.balto,
        lineHeight = LineHeight.x125,
    )

    val Trouw = TextStyle(
        fontSize = FontSize.x150,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.TR.graphik,
        lineHeight = LineHeight.x125,
    )

    val Volkskrant = TextStyle(
        fontSize = FontSize.x85,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.VK.benton,
        lineHeight = LineHeight.x125,
    )

    /**
     * Neutral differs from ParagraphStyleCompact.Neutral only in weight, SemiBold against Normal,
     * and keeps the same size, family and x140 line height.
     */
    val Neutral = TextStyle(
        fontSize = FontSize.x250,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.Unbranded.roboto,
        lineHeight = LineHeight.x140,
    )
}

/*
 * Defines fixed Compose TextStyle values for the compact basic header intro, one per property,
 * each combining a font family, weight, style, size and line height from the shared design-system
 * objects. Nothing is computed or changed here: callers read a property directly, and the values
 * are created once, when the object is first accessed.
 */
package nl.pellatix.edition.article.model.header.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LineHeight

object HeaderIntroBasicStyleCompact {
    val DeMorgen = TextStyle(
        fontFamily = AppFontFamily.DM.publicoText,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x250,
        lineHeight = LineHeight.x130
    )

    /**
     * This entry and the last three below share Light weight, x400 size and x115 line height, and
     * differ only in font family, so changing one of those metrics means editing each of them.
     */
    val Humo = TextStyle(
        fontFamily = AppFontFamily.HM.brioni,
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x400,
        lineHeight = LineHeight.x115
    )

    val Libelle = TextStyle(
        fontFamily = AppFontFamily.LI.nexa,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x300,
        lineHeight = LineHeight.x125
    )

    /**
     * Uses x125 line height, unlike the other x400 entries here, which use x115.
     */
    val Margriet = TextStyle(
        fontFamily = AppFontFamily.MA.cocoGothic,
        fontWeight = FontWeight.ExtraLight,
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x400,
        lineHeight = LineHeight.x125
    )

    val Parool = TextStyle(
        fontFamily = AppFontFamily.PR.balto,
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x400,
        lineHeight = LineHeight.x115
    )

    val Trouw = TextStyle(
        fontFamily = AppFontFamily.TR.graphik,
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x400,
        lineHeight = LineHeight.x115
    )

    val Volkskrant = TextStyle(
        fontFamily = AppFontFamily.VK.capitoliumHead,
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x400,
        lineHeight = LineHeight.x115
    )
}

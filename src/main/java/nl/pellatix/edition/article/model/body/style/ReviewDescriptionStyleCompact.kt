/*
 * Holds the compact-size TextStyle for review descriptions for each article brand, with one
 * constant per ArticleBrand value under matching names. Unlike the quote styles, these use Normal
 * or Light weights, no italics and looser line heights. The values are built once, when the object
 * is first accessed.
 */
package nl.pellatix.edition.article.model.body.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LineHeight

object ReviewDescriptionStyleCompact {
    /**
     * De Morgen is the only entry with a Light weight; every other brand uses Normal.
     */
    val DeMorgen = TextStyle(
        fontSize = FontSize.x100,
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.DM.museo,
        lineHeight = LineHeight.x125,
    )

    val Humo = TextStyle(
        fontSize = FontSize.x100,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.HM.neue,
        lineHeight = LineHeight.x125,
    )

    /**
     * Libelle uses the nexa family here rather than the essonnes face of its quote style, with an
     * x135 line height.
     */
    val Libelle = TextStyle(
        fontSize = FontSize.x100,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.LI.nexa,
        lineHeight = LineHeight.x135,
    )

    val Margriet = TextStyle(
        fontSize = FontSize.x150,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.MA.cocoGothic,
        lineHeight = LineHeight.x125,
    )

    val Parool = TextStyle(
        fontSize = FontSize.x150,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.PR.balto,
        lineHeight = LineHeight.x125,
    )

    /**
     * Line height varies by brand: Trouw has the loosest at x150, Volkskrant and Neutral use x140,
     * and the rest use x125 or x135. Sizes stay at x100 except for Margriet and Parool, which use
     * x150.
     */
    val Trouw = TextStyle(
        fontSize = FontSize.x100,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.TR.graphik,
        lineHeight = LineHeight.x150,
    )

    val Volkskrant = TextStyle(
        fontSize = FontSize.x100,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.VK.benton,
        lineHeight = LineHeight.x140,
    )

    val Neutral = TextStyle(
        fontSize = FontSize.x100,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.Unbranded.roboto,
        lineHeight = LineHeight.x140,
    )
}

/*
 * Holds one fixed compact question TextStyle per brand, and the brand mapping reads each as the
 * first half of a responsive pair. Each style is built once, when the object is first accessed,
 * and every caller then shares it. The values therefore act as constants, and TextStyle.copy can
 * derive variants without changing them.
 */
package nl.pellatix.edition.article.model.body.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LineHeight

object QuestionStyleCompact {
    val DeMorgen = TextStyle(
        fontFamily = AppFontFamily.DM.museo,
        fontSize = FontSize.x250,
        fontWeight = FontWeight.Black,
        lineHeight = LineHeight.x125,
        fontStyle = FontStyle.Normal,
    )

    val Humo = TextStyle(
        fontFamily = AppFontFamily.HM.neue,
        fontSize = FontSize.x250,
        fontWeight = FontWeight.Bold,
        lineHeight = LineHeight.x125,
        fontStyle = FontStyle.Normal,
    )

    /**
     * Libelle and Margriet both use FontSize.x300, unlike the x250 that the other four branded
     * styles use.
     */
    val Libelle = TextStyle(
        fontFamily = AppFontFamily.LI.nexa,
        fontSize = FontSize.x300,
        fontWeight = FontWeight.Black,
        lineHeight = LineHeight.x125,
        fontStyle = FontStyle.Normal,
    )

    val Margriet = TextStyle(
        fontFamily = AppFontFamily.MA.cocoGothic,
        fontSize = FontSize.x300,
        fontWeight = FontWeight.Bold,
        lineHeight = LineHeight.x125,
        fontStyle = FontStyle.Normal,
    )

    val Parool = TextStyle(
        fontFamily = AppFontFamily.PR.balto,
        fontSize = FontSize.x250,
        fontWeight = FontWeight.SemiBold,
        lineHeight = LineHeight.x125,
        fontStyle = FontStyle.Normal,
    )

    /**
     * Trouw is the only style in this object set to italic; every other entry uses
     * FontStyle.Normal.
     */
    val Trouw = TextStyle(
        fontFamily = AppFontFamily.TR.publicoHead,
        fontSize = FontSize.x250,
        fontWeight = FontWeight.Black,
        lineHeight = LineHeight.x125,
        fontStyle = FontStyle.Italic,
    )

    val Volkskrant = TextStyle(
        fontFamily = AppFontFamily.VK.benton,
        fontSize = FontSize.x250,
        fontWeight = FontWeight.Bold,
        lineHeight = LineHeight.x125,
        fontStyle = FontStyle.Normal,
    )

    /**
     * Neutral breaks the branded pattern on two values, FontSize.x150 and LineHeight.x115, while
     * every branded style here uses LineHeight.x125.
     */
    val Neutral = TextStyle(
        fontFamily = AppFontFamily.Unbranded.roboto,
        fontSize = FontSize.x150,
        fontWeight = FontWeight.SemiBold,
        lineHeight = LineHeight.x115,
        fontStyle = FontStyle.Normal,
    )
}

/*
 * Holds one fixed Compose TextStyle per brand for unordered list text in the compact layout. Every
 * style sets size, weight, style, family and line height explicitly. FontStyle is Normal in all of
 * them, so brands differ only in size, weight, family and line height.
 */
package nl.pellatix.edition.article.model.body.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LineHeight

internal object UnorderedListStyleCompact {

    /**
     * Each value is built once, on first access to the object, and the same instance is then
     * returned to every caller.
     */
    val deMorgen = TextStyle(
        fontSize = FontSize.x200,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.DM.museo,
        lineHeight = LineHeight.x140,
    )

    val humo = TextStyle(
        fontSize = FontSize.x250,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.HM.brioni,
        lineHeight = LineHeight.x125,
    )

    /**
     * Libelle and Trouw are the two styles that use FontWeight.Black.
     */
    val libelle = TextStyle(
        fontSize = FontSize.x400,
        fontWeight = FontWeight.Black,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.LI.nexa,
        lineHeight = LineHeight.x125,
    )

    /**
     * Margriet and Volkskrant are the two styles that use FontWeight.Normal; the others use Bold,
     * SemiBold or Black.
     */
    val margriet = TextStyle(
        fontSize = FontSize.x600,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.MA.cocoGothic,
        lineHeight = LineHeight.x135,
    )

    /**
     * Parool and Neutral both use SemiBold, but Parool pairs it with size x100 and line height
     * x125.
     */
    val parool = TextStyle(
        fontSize = FontSize.x100,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.PR.balto,
        lineHeight = LineHeight.x125,
    )

    val trouw = TextStyle(
        fontSize = FontSize.x250,
        fontWeight = FontWeight.Black,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.TR.graphik,
        lineHeight = LineHeight.x140,
    )

    val volkskrant = TextStyle(
        fontSize = FontSize.x70,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.VK.capitoliumNews,
        lineHeight = LineHeight.x140,
    )

    /**
     * Neutral shares size x250 with Humo and Trouw, but uses the Unbranded Roboto family with
     * SemiBold weight and line height x140.
     */
    val neutral = TextStyle(
        fontSize = FontSize.x250,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.Unbranded.roboto,
        lineHeight = LineHeight.x140,
    )
}

/*
 * Holds one Compose TextStyle per brand for photo description text in compact layouts. Each style
 * is built once, when the object is first accessed, and is then reused. Every entry uses
 * FontStyle.Normal and LineHeight.x125 and takes FontSize.x85 or FontSize.x90, so brands differ
 * only in family, weight and size step. PhotoDescriptionStyleMedium points at these same
 * instances, so an edit here changes the medium layout too.
 */
package nl.pellatix.edition.article.model.body.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LineHeight

/**
 * Compact textstyle for photo description per brand.
 */
internal object PhotoDescriptionStyleCompact {

    /**
     * Uses SemiBold where the matching entry in PhotoSourceStyleCompact uses Light with the same
     * family and size, so description and source differ by weight alone.
     */
    val DeMorgen = TextStyle(
        fontSize = FontSize.x85,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.DM.museo,
        lineHeight = LineHeight.x125,
    )

    val Humo = TextStyle(
        fontSize = FontSize.x85,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.HM.neue,
        lineHeight = LineHeight.x125,
    )

    val Margriet = TextStyle(
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.MA.cocoGothic,
        lineHeight = LineHeight.x125,
    )

    /**
     * Black is the heaviest weight in this object, set against Normal for the matching source
     * style.
     */
    val Libelle = TextStyle(
        fontSize = FontSize.x85,
        fontWeight = FontWeight.Black,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.LI.nexa,
        lineHeight = LineHeight.x125,
    )

    val Parool = TextStyle(
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.PR.balto,
        lineHeight = LineHeight.x125,
    )

    val Trouw = TextStyle(
        fontSize = FontSize.x85,
        fontWeight = FontWeight.Normal,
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
     * The unbranded entry takes roboto from AppFontFamily.Unbranded at the x90 step, which only
     * two of the branded entries share.
     */
    val Neutral = TextStyle(
        fontSize = FontSize.x90,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.Unbranded.roboto,
        lineHeight = LineHeight.x125,
    )
}

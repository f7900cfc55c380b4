/*
 * Holds one Compose TextStyle per brand for the photo source line in compact layouts. It mirrors
 * PhotoDescriptionStyleCompact field for field, with the same family per brand, FontStyle.Normal
 * and LineHeight.x125. Weights here are only Light or Normal, and for each brand they are lighter
 * than or equal to the description weight. PhotoSourceStyleMedium reuses these instances directly.
 */
package nl.pellatix.edition.article.model.body.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LineHeight

/**
 * Compact textstyle for photo's source per brand.
 */
internal object PhotoSourceStyleCompact {

    val DeMorgen = TextStyle(
        fontSize = FontSize.x85,
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.DM.museo,
        lineHeight = LineHeight.x125,
    )

    val Humo = TextStyle(
        fontSize = FontSize.x85,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.HM.neue,
        lineHeight = LineHeight.x125,
    )

    val Margriet = TextStyle(
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.MA.cocoGothic,
        lineHeight = LineHeight.x125,
    )

    val Libelle = TextStyle(
        fontSize = FontSize.x85,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.LI.nexa,
        lineHeight = LineHeight.x125,
    )

    /**
     * Uses x85 and Light where the matching description style uses x90 and Normal, so this brand
     * separates source from description by both size and weight.
     */
    val Parool = TextStyle(
        fontSize = FontSize.x85,
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.PR.balto,
        lineHeight = LineHeight.x125,
    )

    /**
     * Matches this brand's description style in size, weight and family, so the two lines share
     * every property set here.
     */
    val Trouw = TextStyle(
        fontSize = FontSize.x85,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.TR.graphik,
        lineHeight = LineHeight.x125,
    )

    val Volkskrant = TextStyle(
        fontSize = FontSize.x85,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.VK.benton,
        lineHeight = LineHeight.x125,
    )

    /**
     * Matches the unbranded description in size x90, with Normal weight against its SemiBold.
     */
    val Neutral = TextStyle(
        fontSize = FontSize.x90,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.Unbranded.roboto,
        lineHeight = LineHeight.x125,
    )
}

/*
 * Per-brand Compose TextStyle values for the compact overlay header title. Most brands use
 * FontSize.x500, with Humo on x450 and Parool on x600. Several brands also differ from their other
 * compact title styles in font family or weight. These objects share no code, so a change here
 * affects only this overlay title.
 */
package nl.pellatix.edition.article.model.header.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LetterSpacing
import nl.pellatix.edition.ui.components.system.LineHeight

object HeaderTitleOverlayStyleCompact {
    val DeMorgen = TextStyle(
        fontSize = FontSize.x500,
        fontWeight = FontWeight.Black,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.DM.publicoHead,
        lineHeight = LineHeight.x115,
    )

    /**
     * Volkskrant uses the Normal weight here instead of the Light of its other compact title
     * styles.
     */
    val Volkskrant = TextStyle(
        fontSize = FontSize.x500,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.VK.capitoliumHead,
        lineHeight = LineHeight.x115,
    )

    /**
     * Trouw switches to the graphik family here, in place of the publicoHead of its other compact
     * title styles.
     */
    val Trouw = TextStyle(
        fontSize = FontSize.x500,
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.TR.graphik,
        lineHeight = LineHeight.x115,
    )

    val Humo = TextStyle(
        fontSize = FontSize.x450,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.HM.neue,
        lineHeight = LineHeight.x115,
    )

    val Parool = TextStyle(
        fontSize = FontSize.x600,
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.PR.quarto,
        lineHeight = LineHeight.x100,
    )

    /**
     * Libelle uses nexa here, in place of the essonnes family of its other compact title styles.
     */
    val Libelle = TextStyle(
        fontSize = FontSize.x500,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.LI.nexa,
        lineHeight = LineHeight.x115,
    )

    /**
     * Like the opinion overlay Margriet, this leaves fontStyle unspecified and keeps the x130
     * letter spacing and x105 line height.
     */
    val Margriet = TextStyle(
        fontSize = FontSize.x500,
        fontWeight = FontWeight.Bold,
        fontFamily = AppFontFamily.MA.eckhartText,
        letterSpacing = LetterSpacing.x130,
        lineHeight = LineHeight.x105,
    )
}

/*
 * Defines one fixed Compose TextStyle per brand for sub-headers on compact layouts, plus a second
 * Libelle variant. The styles have the same shape as the review title styles, but some brands use
 * different families and tokens, so the two sets cannot be swapped. LibelleAlternative is built by
 * copying Libelle and overriding its font fields, which ties its letter spacing to the base style.
 */
package nl.pellatix.edition.article.model.body.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LetterSpacing
import nl.pellatix.edition.ui.components.system.LineHeight

object SubHeaderStyleCompact {
    val DeMorgen: TextStyle =
        TextStyle(
            fontFamily = AppFontFamily.DM.museo,
            fontSize = FontSize.x250,
            lineHeight = LineHeight.x115,
            fontWeight = FontWeight.Black,
            fontStyle = FontStyle.Normal,
        )

    /**
     * Humo sub-headers use the brioni family at FontSize.x450, not the neue family that Humo
     * review titles use.
     */
    val Humo: TextStyle =
        TextStyle(
            fontFamily = AppFontFamily.HM.brioni,
            fontSize = FontSize.x450,
            lineHeight = LineHeight.x125,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
        )

    /**
     * LibelleAlternative copies this value, so Libelle must stay declared above it, because object
     * properties are initialized in declaration order. A change to this letter spacing also
     * changes the alternative.
     */
    val Libelle: TextStyle =
        TextStyle(
            fontFamily = AppFontFamily.LI.nexa,
            fontSize = FontSize.x150,
            lineHeight = LineHeight.x125,
            fontWeight = FontWeight.Black,
            fontStyle = FontStyle.Normal,
            letterSpacing = LetterSpacing.x30,
        )

    // Keeps the letter spacing of the regular Libelle style
    val LibelleAlternative: TextStyle =
        Libelle.copy(
            fontFamily = AppFontFamily.LI.essonnes,
            fontSize = FontSize.x400,
            lineHeight = LineHeight.x125,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
        )

    /**
     * Unlike the Margriet review title style, this one uses eckhartText with LineHeight.x115 and
     * no letter spacing.
     */
    val Margriet: TextStyle =
        TextStyle(
            fontFamily = AppFontFamily.MA.eckhartText,
            fontSize = FontSize.x400,
            lineHeight = LineHeight.x115,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
        )

    val Parool: TextStyle =
        TextStyle(
            fontFamily = AppFontFamily.PR.balto,
            fontSize = FontSize.x300,
            lineHeight = LineHeight.x125,
            fontWeight = FontWeight.SemiBold,
            fontStyle = FontStyle.Normal,
        )

    val Trouw: TextStyle =
        TextStyle(
            fontFamily = AppFontFamily.TR.graphik,
            fontSize = FontSize.x250,
            lineHeight = LineHeight.x115,
            fontWeight = FontWeight.SemiBold,
            fontStyle = FontStyle.Normal,
        )

    val Volkskrant: TextStyle =
        TextStyle(
            fontFamily = AppFontFamily.VK.benton,
            fontSize = FontSize.x250,
            lineHeight = LineHeight.x125,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
        )

    /**
     * Neutral matches Trouw's size token, line height token and SemiBold weight, and differs from
     * it only in font family.
     */
    val Neutral: TextStyle =
        TextStyle(
            fontFamily = AppFontFamily.Unbranded.roboto,
            fontSize = FontSize.x250,
            lineHeight = LineHeight.x115,
            fontWeight = FontWeight.SemiBold,
            fontStyle = FontStyle.Normal,
        )
}

/*
 * Defines the compact paragraph TextStyle for each brand, which toParagraphStyle pairs with the
 * matching ParagraphStyleMedium entry, or uses on its own for Libelle. All entries use
 * FontStyle.Normal, and most use FontSize.x250 with a Normal weight. The entries that break this
 * pattern are the ones to check when the shared scales change.
 */
package nl.pellatix.edition.article.model.body.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LineHeight

internal object ParagraphStyleCompact {
    /**
     * DeMorgen and Trouw are the only entries here with a Light weight.
     */
    val DeMorgen = TextStyle(
        fontSize = FontSize.x250,
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.DM.publicoText,
        lineHeight = LineHeight.x150,
    )

    val Humo = TextStyle(
        fontSize = FontSize.x250,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.HM.brioni,
        lineHeight = LineHeight.x140,
    )

    /**
     * Libelle has the largest size step in this object, x400, and is the only style that
     * toParagraphStyle passes without a medium counterpart.
     */
    val Libelle = TextStyle(
        fontSize = FontSize.x400,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.LI.enigma,
        lineHeight = LineHeight.x130,
    )

    val Margriet = TextStyle(
        fontSize = FontSize.x250,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.MA.leituraNews,
        lineHeight = LineHeight.x135,
    )

    /**
     * Parool is the only entry here below x250, at x200.
     */
    val Parool = TextStyle(
        fontSize = FontSize.x200,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.PR.tiempos,
        lineHeight = LineHeight.x140,
    )

    val Trouw = TextStyle(
        fontSize = FontSize.x250,
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.TR.brioni,
        lineHeight = LineHeight.x140,
    )

    val Volkskrant = TextStyle(
        fontSize = FontSize.x250,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.VK.capitoliumNews,
        lineHeight = LineHeight.x150,
    )

    /**
     * Matches the Humo entry in size, weight and x140 line height, and differs only in using
     * AppFontFamily.Unbranded.roboto.
     */
    val Neutral = TextStyle(
        fontSize = FontSize.x250,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.Unbranded.roboto,
        lineHeight = LineHeight.x140,
    )
}

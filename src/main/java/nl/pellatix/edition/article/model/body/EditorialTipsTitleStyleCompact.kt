/*
 * Holds ready-made Compose TextStyle values for the compact editorial tips title, one per named
 * variant plus Neutral in Roboto. Each is built once, when the object is first accessed, and is
 * then shared, so callers pick a style by name instead of building one. Sizes, weights, families
 * and line heights all come from the shared design tokens.
 */
package nl.pellatix.edition.article.model.body

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LetterSpacing
import nl.pellatix.edition.ui.components.system.LineHeight

object EditorialTipsTitleStyleCompact {
    val DeMorgen = TextStyle(
        fontSize = FontSize.x250,
        fontWeight = FontWeight.Black,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.DM.museo,
        lineHeight = LineHeight.x125,
    )
    val Humo = TextStyle(
        fontSize = FontSize.x250,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.HM.neue,
        lineHeight = LineHeight.x125,
    )
    /**
     * Only style here that sets letterSpacing; the others leave it unspecified, so it comes from
     * whatever style they are merged with.
     */
    val Libelle = TextStyle(
        fontSize = FontSize.x600,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.LI.nexa,
        letterSpacing = LetterSpacing.x40,
        lineHeight = LineHeight.x125,
    )
    /**
     * Italic with the tighter LineHeight.x115, where every other style uses x125.
     */
    val Margriet = TextStyle(
        fontSize = FontSize.x600,
        fontWeight = FontWeight.ExtraBold,
        fontStyle = FontStyle.Italic,
        fontFamily = AppFontFamily.MA.eckhartDisplay,
        lineHeight = LineHeight.x115,
    )
    /**
     * FontWeight(450) sits between Normal (400) and Medium (500); Compose renders the closest
     * weight the quarto family offers.
     */
    val Parool = TextStyle(
        fontSize = FontSize.x500,
        fontWeight = FontWeight(450),
        fontStyle = FontStyle.Italic,
        fontFamily = AppFontFamily.PR.quarto,
        lineHeight = LineHeight.x125,
    )
    val Trouw = TextStyle(
        fontSize = FontSize.x250,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.TR.graphik,
        lineHeight = LineHeight.x125,
    )
    val Volkskrant = TextStyle(
        fontSize = FontSize.x100,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.VK.benton,
        lineHeight = LineHeight.x125,
    )
    val Neutral = TextStyle(
        fontSize = FontSize.x300,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.Unbranded.roboto,
        lineHeight = LineHeight.x125,
    )
}

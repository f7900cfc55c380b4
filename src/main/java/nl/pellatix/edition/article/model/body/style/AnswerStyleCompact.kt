/*
 * Holds the compact-layout text styles for answer text: one immutable TextStyle per article brand,
 * plus a Neutral fallback. toAnswerStyle pairs each entry with the AnswerStyleMedium entry of the
 * same name. Every entry fixes size, weight, an upright font style, a brand font family and line
 * height, so nothing here depends on runtime state.
 */
package nl.pellatix.edition.article.model.body.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LineHeight
import nl.pellatix.edition.ui.components.system.AppFontFamily

/**
 * Each property is initialized once with the object, so every caller asking for a given brand gets
 * the same TextStyle instance.
 */
object AnswerStyleCompact {
    val DeMorgen = TextStyle(
        fontSize = FontSize.x250,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.DM.publicoText,
        lineHeight = LineHeight.x140,
    )

    val Humo = TextStyle(
        fontSize = FontSize.x250,
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.HM.brioni,
        lineHeight = LineHeight.x140,
    )

    /**
     * Only this entry uses FontSize.x400 and LineHeight.x130, so its answers render with different
     * metrics from the other brand entries.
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
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.VK.capitoliumNews,
        lineHeight = LineHeight.x140,
    )

    /**
     * Neutral uses FontSize.x100, LineHeight.x115 and the unbranded family, which sets it apart
     * from every brand entry.
     */
    val Neutral = TextStyle(
        fontSize = FontSize.x100,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.Unbranded.roboto,
        lineHeight = LineHeight.x115,
    )
}

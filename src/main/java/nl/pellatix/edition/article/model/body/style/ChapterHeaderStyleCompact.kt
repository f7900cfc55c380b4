/*
 * Defines the compact-layout chapter header styles: one TextStyle per article brand, plus a
 * Neutral fallback, all consumed by toChapterHeaderStyle. Unlike the answer styles, these also set
 * textAlign. Every brand entry centers the header while Neutral is start-aligned, so layout around
 * a header should not assume a single alignment.
 */
package nl.pellatix.edition.article.model.body.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LetterSpacing
import nl.pellatix.edition.ui.components.system.LineHeight

/**
 * Each value is built once, when the object initializes, and every toChapterHeaderStyle call
 * returns references to these same instances.
 */
object ChapterHeaderStyleCompact {
    val DeMorgen = TextStyle(
        fontSize = FontSize.x450,
        fontWeight = FontWeight.Black,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.DM.publicoHead,
        textAlign = TextAlign.Center,
        lineHeight = LineHeight.x115,
    )

    val Humo = TextStyle(
        fontSize = FontSize.x500,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.HM.swiss,
        textAlign = TextAlign.Center,
        lineHeight = LineHeight.x115,
    )

    /**
     * Only this entry sets letterSpacing; the others keep TextStyle's unspecified default. It also
     * uses LineHeight.x125, while the other entries use x110 or x115.
     */
    val Libelle = TextStyle(
        fontSize = FontSize.x450,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.LI.nexa,
        letterSpacing = LetterSpacing.x30,
        textAlign = TextAlign.Center,
        lineHeight = LineHeight.x125,
    )

    val Margriet = TextStyle(
        fontSize = FontSize.x500,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.MA.cocoGothic,
        textAlign = TextAlign.Center,
        lineHeight = LineHeight.x115,
    )

    val Parool = TextStyle(
        fontSize = FontSize.x500,
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.PR.quarto,
        textAlign = TextAlign.Center,
        lineHeight = LineHeight.x110,
    )

    val Trouw = TextStyle(
        fontSize = FontSize.x500,
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.TR.publicoHead,
        textAlign = TextAlign.Center,
        lineHeight = LineHeight.x115,
    )

    val Volkskrant = TextStyle(
        fontSize = FontSize.x450,
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.VK.capitoliumHead,
        textAlign = TextAlign.Center,
        lineHeight = LineHeight.x115,
    )

    /**
     * Neutral is the only entry aligned to Start and the only one with SemiBold weight. It is also
     * the only compact style that toChapterHeaderStyle passes without a medium counterpart.
     */
    val Neutral = TextStyle(
        fontSize = FontSize.x250,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.Unbranded.roboto,
        textAlign = TextAlign.Start,
        lineHeight = LineHeight.x115,
    )
}

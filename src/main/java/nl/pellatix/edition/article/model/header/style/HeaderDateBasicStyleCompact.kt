/*
 * Holds the compact text style for the date in an article header, one per brand, in a single
 * object. Each public property is a getter that returns a private TextStyle. That TextStyle is
 * built once, when the object is first used, so every call returns the same instance.
 * HeaderDateStyle reads these getters to build its ResponsiveTextStyle.
 */
package nl.pellatix.edition.article.model.header.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LetterSpacing
import nl.pellatix.edition.ui.components.system.LineHeight

object HeaderDateBasicStyleCompact {
    /**
     * Being getters matters here: the private styles are declared further down. An initialiser
     * such as val deMorgen = DeMorgen would run before them and read null.
     */
    val deMorgen
        get() = DeMorgen

    val humo
        get() = Humo

    val libelle
        get() = Libelle

    val margriet
        get() = Margriet

    val parool
        get() = Parool

    val trouw
        get() = Trouw

    val volkskrant
        get() = Volkskrant

    val neutral
        get() = Neutral

    private val DeMorgen =
        TextStyle(
            fontFamily = AppFontFamily.DM.museo,
            fontWeight = FontWeight.Light,
            fontStyle = FontStyle.Normal,
            fontSize = FontSize.x90,
            lineHeight = LineHeight.x125,
        )

    private val Humo =
        TextStyle(
            fontFamily = AppFontFamily.HM.neue,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontSize = FontSize.x90,
            lineHeight = LineHeight.x125,
        )

    /**
     * Libelle is the only brand here that sets letterSpacing; the others keep the TextStyle
     * default.
     */
    private val Libelle =
        TextStyle(
            fontFamily = AppFontFamily.LI.nexa,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontSize = FontSize.x90,
            lineHeight = LineHeight.x120,
            letterSpacing = LetterSpacing.x30,
        )

    /**
     * Margriet and Volkskrant use FontSize.x100 while every other brand uses x90. Margriet also
     * has the lightest weight in this object, ExtraLight.
     */
    private val Margriet =
        TextStyle(
            fontFamily = AppFontFamily.MA.cocoGothic,
            fontWeight = FontWeight.ExtraLight,
            fontStyle = FontStyle.Normal,
            fontSize = FontSize.x100,
            lineHeight = LineHeight.x120,
        )

    /**
     * Parool has the tightest line height, LineHeight.x100. Most brands use x125, Libelle and
     * Margriet use x120, and Neutral uses x150.
     */
    private val Parool =
        TextStyle(
            fontFamily = AppFontFamily.PR.balto,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontSize = FontSize.x90,
            lineHeight = LineHeight.x100,
        )

    private val Trouw =
        TextStyle(
            fontFamily = AppFontFamily.TR.graphik,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontSize = FontSize.x90,
            lineHeight = LineHeight.x125,
        )

    private val Volkskrant =
        TextStyle(
            fontFamily = AppFontFamily.VK.benton,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontSize = FontSize.x100,
            lineHeight = LineHeight.x125,
        )

    private val Neutral =
        TextStyle(
            fontFamily = AppFontFamily.Unbranded.roboto,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontSize = FontSize.x90,
            lineHeight = LineHeight.x150,
        )
}

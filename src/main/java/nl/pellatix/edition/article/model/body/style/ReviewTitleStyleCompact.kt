/*
 * Defines one fixed Compose TextStyle per brand for review titles on compact layouts, which
 * toReviewTitleStyle reads as the compact half of each ResponsiveTextStyle. Each style sets a font
 * family, size and line height tokens, a weight and a normal font style. The properties are
 * created once with the object and shared by every caller.
 */
package nl.pellatix.edition.article.model.body.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LetterSpacing
import nl.pellatix.edition.ui.components.system.LineHeight

object ReviewTitleStyleCompact {

    val DeMorgen: TextStyle =
        TextStyle(
            fontFamily = AppFontFamily.DM.museo,
            fontSize = FontSize.x250,
            lineHeight = LineHeight.x115,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
        )

    val Humo: TextStyle =
        TextStyle(
            fontFamily = AppFontFamily.HM.neue,
            fontSize = FontSize.x300,
            lineHeight = LineHeight.x125,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
        )

    /**
     * Libelle and Margriet are the only review title styles here that set letter spacing; the
     * others leave it at the TextStyle default. Libelle is also the only one that uses the Black
     * weight.
     */
    val Libelle: TextStyle =
        TextStyle(
            fontFamily = AppFontFamily.LI.nexa,
            fontSize = FontSize.x300,
            lineHeight = LineHeight.x125,
            fontWeight = FontWeight.Black,
            fontStyle = FontStyle.Normal,
            letterSpacing = LetterSpacing.x70,
        )

    val Margriet: TextStyle =
        TextStyle(
            fontFamily = AppFontFamily.MA.cocoGothic,
            fontSize = FontSize.x400,
            lineHeight = LineHeight.x125,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            letterSpacing = LetterSpacing.x140,
        )

    val Parool: TextStyle =
        TextStyle(
            fontFamily = AppFontFamily.PR.balto,
            fontSize = FontSize.x200,
            lineHeight = LineHeight.x125,
            fontWeight = FontWeight.SemiBold,
            fontStyle = FontStyle.Normal,
        )

    val Trouw: TextStyle =
        TextStyle(
            fontFamily = AppFontFamily.TR.graphik,
            fontSize = FontSize.x300,
            lineHeight = LineHeight.x115,
            fontWeight = FontWeight.SemiBold,
            fontStyle = FontStyle.Normal,
        )

    /**
     * Volkskrant uses the FontSize.x100 token, while four of the brands here (Humo, Libelle, Trouw
     * and Neutral) share x300.
     */
    val Volkskrant: TextStyle =
        TextStyle(
            fontFamily = AppFontFamily.VK.benton,
            fontSize = FontSize.x100,
            lineHeight = LineHeight.x125,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
        )

    /**
     * Neutral uses the unbranded roboto family with the same size token, line height token and
     * weight as Humo.
     */
    val Neutral: TextStyle =
        TextStyle(
            fontFamily = AppFontFamily.Unbranded.roboto,
            fontSize = FontSize.x300,
            lineHeight = LineHeight.x125,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
        )
}

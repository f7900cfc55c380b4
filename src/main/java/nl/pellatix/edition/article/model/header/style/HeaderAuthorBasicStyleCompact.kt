/*
 * Holds one compact, underlined author text style per brand. Each is built inside that brand's
 * AppFontFamily scope so the font family name below can be found there. All are plain TextStyle
 * values read as properties, and all use FontStyle.Normal. They differ only in size, weight,
 * family and line height, and Libelle alone sets letter spacing.
 */
package nl.pellatix.edition.article.model.header.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LetterSpacing
import nl.pellatix.edition.ui.components.system.LineHeight

object HeaderAuthorBasicStyleCompact {
    /**
     * with makes AppFontFamily.DM the receiver, which brings museo into scope for the font family.
     */
    val DeMorgen = with(AppFontFamily.DM) {
        TextStyle(
            fontSize = FontSize.x90,
            fontWeight = FontWeight.Black,
            fontStyle = FontStyle.Normal,
            fontFamily = museo,
            textDecoration = TextDecoration.Underline,
            lineHeight = LineHeight.x125,
        )
    }

    /**
     * Humo is the only style here that uses LineHeight.x115.
     */
    val Humo = with(AppFontFamily.HM) {
        TextStyle(
            fontSize = FontSize.x90,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = neue,
            textDecoration = TextDecoration.Underline,
            lineHeight = LineHeight.x115,
        )
    }

    /**
     * Libelle is the only style here that sets letterSpacing; the others keep TextStyle's default.
     */
    val Libelle = with(AppFontFamily.LI) {
        TextStyle(
            fontSize = FontSize.x90,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle.Normal,
            fontFamily = nexa,
            letterSpacing = LetterSpacing.x30,
            textDecoration = TextDecoration.Underline,
            lineHeight = LineHeight.x120,
        )
    }

    /**
     * Margriet is one of two styles at FontSize.x100 instead of x90, and the only one with
     * ExtraLight weight.
     */
    val Margriet = with(AppFontFamily.MA) {
        TextStyle(
            fontSize = FontSize.x100,
            fontWeight = FontWeight.ExtraLight,
            fontStyle = FontStyle.Normal,
            fontFamily = cocoGothic,
            textDecoration = TextDecoration.Underline,
            lineHeight = LineHeight.x120,
        )
    }

    /**
     * Parool uses the same size, weight and line height tokens as Trouw, so only the font family
     * tells them apart.
     */
    val Parool = with(AppFontFamily.PR) {
        TextStyle(
            fontSize = FontSize.x90,
            fontWeight = FontWeight.SemiBold,
            fontStyle = FontStyle.Normal,
            fontFamily = balto,
            textDecoration = TextDecoration.Underline,
            lineHeight = LineHeight.x125,
        )
    }

    /**
     * Each style is its own TextStyle value, so editing Trouw leaves Parool unchanged even though
     * their tokens match.
     */
    val Trouw = with(AppFontFamily.TR) {
        TextStyle(
            fontSize = FontSize.x90,
            fontWeight = FontWeight.SemiBold,
            fontStyle = FontStyle.Normal,
            fontFamily = graphik,
            textDecoration = TextDecoration.Underline,
            lineHeight = LineHeight.x125,
        )
    }

    /**
     * Volkskrant shares FontSize.x100 with Margriet but pairs it with Bold weight and
     * LineHeight.x125.
     */
    val Volkskrant = with(AppFontFamily.VK) {
        TextStyle(
            fontSize = FontSize.x100,
            fontWeight = FontWeight.Bold,
            fontStyle = FontStyle.Normal,
            fontFamily = benton,
            textDecoration = TextDecoration.Underline,
            lineHeight = LineHeight.x125,
        )
    }
}

/*
 * Holds the compact-size sub-header TextStyle for each brand, one property per brand. The
 * properties are named to match the ArticleBrand entries that toGroupSubHeaderStyle reads. Each
 * style fixes size, weight, an upright font style, a brand font family and line height, drawn from
 * the shared FontSize, LineHeight and AppFontFamily scales.
 */
package nl.pellatix.edition.article.model.body.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LetterSpacing
import nl.pellatix.edition.ui.components.system.LineHeight

/**
 * The object and its properties are created once, on first access. The same TextStyle instances
 * are then shared by every caller.
 */
object GroupSubHeaderStyleCompact {
    val DeMorgen = TextStyle(
        fontSize = FontSize.x100,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.DM.museo,
        lineHeight = LineHeight.x125
    )

    val Humo = TextStyle(
        fontSize = FontSize.x300,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.HM.neue,
        lineHeight = LineHeight.x125
    )

    val Libelle = TextStyle(
        fontSize = FontSize.x300,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.LI.nexa,
        lineHeight = LineHeight.x125
    )

    /**
     * Margriet is the only entry that sets letterSpacing; the others leave it at TextStyle's
     * unspecified default. Margriet and Neutral are also the only two entries that use
     * LineHeight.x115 instead of x125.
     */
    val Margriet = TextStyle(
        fontSize = FontSize.x200,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.MA.cocoGothic,
        letterSpacing = LetterSpacing.x70,
        lineHeight = LineHeight.x115
    )

    val Parool = TextStyle(
        fontSize = FontSize.x400,
        fontWeight = FontWeight.Normal,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.PR.balto,
        lineHeight = LineHeight.x125
    )

    val Trouw = TextStyle(
        fontSize = FontSize.x200,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.TR.graphik,
        lineHeight = LineHeight.x125
    )

    val Volkskrant = TextStyle(
        fontSize = FontSize.x100,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.VK.benton,
        lineHeight = LineHeight.x125
    )

    /**
     * Neutral uses the unbranded Roboto family with SemiBold weight, the same weight as Trouw.
     */
    val Neutral = TextStyle(
        fontSize = FontSize.x150,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        fontFamily = AppFontFamily.Unbranded.roboto,
        lineHeight = LineHeight.x115
    )
}

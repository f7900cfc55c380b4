/*
 * Holds one fixed Compose TextStyle per brand for chapter headers inside a compact group, plus a
 * Neutral entry built on the Unbranded family. Each entry is created once, when the object is
 * first accessed, and is then shared by every caller, so it is never rebuilt during recomposition.
 * All entries follow one shape: a brand font family, size and line-height tokens from the shared
 * scales, a SemiBold or heavier weight, and an explicit Normal font style.
 */
package nl.pellatix.edition.article.model.body.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LineHeight

internal object GroupChapterHeaderStyleCompact {

    /**
     * Properties not passed here, such as color and letter spacing, stay unspecified, so when this
     * style is merged onto a base style the base keeps its own values for them.
     */
    val DeMorgen: TextStyle = TextStyle(
        fontFamily = AppFontFamily.DM.museo,
        fontSize = FontSize.x300,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x125
    )

    /**
     * This is one of only two entries using the LineHeight.x115 token, together with Neutral; the
     * rest use x125.
     */
    val Humo: TextStyle = TextStyle(
        fontFamily = AppFontFamily.HM.neue,
        fontSize = FontSize.x150,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x115
    )

    val Libelle: TextStyle = TextStyle(
        fontFamily = AppFontFamily.LI.essonnes,
        fontSize = FontSize.x300,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x125
    )

    val Margriet: TextStyle = TextStyle(
        fontFamily = AppFontFamily.MA.eckhartDisplay,
        fontSize = FontSize.x400,
        fontWeight = FontWeight.ExtraBold,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x125
    )

    val Parool: TextStyle = TextStyle(
        fontFamily = AppFontFamily.PR.balto,
        fontSize = FontSize.x400,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x125
    )

    val Trouw: TextStyle = TextStyle(
        fontFamily = AppFontFamily.TR.graphik,
        fontSize = FontSize.x200,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x125
    )

    val Volkskrant: TextStyle = TextStyle(
        fontFamily = AppFontFamily.VK.benton,
        fontSize = FontSize.x100,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x125
    )

    val Neutral: TextStyle = TextStyle(
        fontFamily = AppFontFamily.Unbranded.roboto,
        fontSize = FontSize.x300,
        fontWeight = FontWeight.SemiBold,
        fontStyle = FontStyle.Normal,
        lineHeight = LineHeight.x115
    )
}

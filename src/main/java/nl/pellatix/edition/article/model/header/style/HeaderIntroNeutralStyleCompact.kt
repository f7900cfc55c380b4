/*
 * Holds a single Compose TextStyle for the compact neutral header intro. It uses the unbranded
 * font family with Light weight, x400 size and x115 line height, the same metrics as most
 * basic-variant entries.
 */
package nl.pellatix.edition.article.model.header.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LineHeight

object HeaderIntroNeutralStyleCompact {
    val Neutral = TextStyle(
        fontFamily = AppFontFamily.Unbranded.roboto,
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x400,
        lineHeight = LineHeight.x115
    )
}

/*
 * Holds one Compose TextStyle for the compact column header intro. It matches the basic variant's
 * entry of the same name in family, size and line height, and differs only in its Black weight.
 */
package nl.pellatix.edition.article.model.header.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LineHeight

object HeaderIntroColumnStyleCompact {
    val Libelle = TextStyle(
        fontFamily = AppFontFamily.LI.nexa,
        fontWeight = FontWeight.Black,
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x300,
        lineHeight = LineHeight.x125
    )
}

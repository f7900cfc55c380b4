/*
 * Holds two Compose TextStyle values for the compact luxury header intro. They are built from the
 * shared font family, size and line height objects, and callers read them directly.
 */
package nl.pellatix.edition.article.model.header.style

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import nl.pellatix.edition.ui.components.system.AppFontFamily
import nl.pellatix.edition.ui.components.system.FontSize
import nl.pellatix.edition.ui.components.system.LineHeight

object HeaderIntroLuxuryStyleCompact {
    val DeMorgen = TextStyle(
        fontFamily = AppFontFamily.DM.museo,
        fontWeight = FontWeight.Light,
        fontStyle = FontStyle.Normal,
        fontSize = FontSize.x300,
        lineHeight = LineHeight.x125
    )

    /**
     * This is the only italic style across these header intro objects, and it pairs x400 size with
     * x115 line height.
     */
    val Libelle = TextStyle(
        fontFamily = AppFontFamily.LI.essonnes,
        fontWeight = FontWeight.Bold,
        fontStyle = FontStyle.Italic,
        fontSize = FontSize.x400,
        lineHeight = LineHeight.x115
    )
}

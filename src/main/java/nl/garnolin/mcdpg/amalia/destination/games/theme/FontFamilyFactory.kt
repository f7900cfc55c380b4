/*
 * Builds a font family from an optional font resource id, and returns the given default when there
 * is none.
 */
package nl.garnolin.mcdpg.amalia.destination.games.theme

import androidx.annotation.FontRes
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily

class FontFamilyFactory {

    fun create(@FontRes fontRes: Int?, default: FontFamily): FontFamily {
        // A null id returns the default unchanged.
        return if (fontRes != null) {
            FontFamily(Font(fontRes))
        } else {
            default
        }
    }
}

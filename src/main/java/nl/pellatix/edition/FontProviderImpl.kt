/*
 * Maps a numeric font family id, a CSS-style weight and a style string to an Android font resource
 * id. It returns null and logs a warning when no mapping exists. Family 1 has four weight bands
 * and family 2 has three, each split into upright and italic.
 */
package nl.pellatix.edition

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import com.q42.tolbaaken.TolbaakenLogger

class FontProviderImpl : FontsProvider {

    /**
     * Weight bands are half-open ranges, so weight 400 with style "normal" and id 1 yields
     * nexa_book, while 399 yields nexa_light. A weight of 0, a negative weight or one above 1000
     * falls through to the else branch.
     */
    override fun selectFont(id: Int, weight: Int, fontStyle: String): Int? {
        // Only the exact string "italic" selects an italic face; "Italic" or "oblique" count as
        // upright.
        val isItalic = fontStyle == "italic"
        // id 1 is Nexa, id 2 is Essonnes Display
        return when {
            id == 1 && weight in 1 until 400 && !isItalic -> R.font.nexa_light
            id == 1 && weight in 1 until 400 && isItalic -> R.font.nexa_light_italic
            id == 1 && weight in 400 until 500 && !isItalic -> R.font.nexa_book
            id == 1 && weight in 400 until 500 && isItalic -> R.font.nexa_book_italic
            id == 1 && weight in 500 until 600 && !isItalic -> R.font.nexa_regular
            id == 1 && weight in 500 until 600 && isItalic -> R.font.nexa_regular_italic
            id == 1 && weight in 600 until 1001 && !isItalic -> R.font.nexa_heavy
            id == 1 && weight in 600 until 1001 && isItalic -> R.font.nexa_heavy_italic
            id == 2 && weight in 1 until 400 && !isItalic -> R.font.essonnesdisplay_light
            id == 2 && weight in 1 until 400 && isItalic -> R.font.essonnesdisplay_lightitalic
            id == 2 && weight in 400 until 600 && !isItalic -> R.font.essonnesdisplay_regular
            id == 2 && weight in 400 until 600 && isItalic -> R.font.essonnesdisplay_italic
            id == 2 && weight in 600 until 1001 && !isItalic -> R.font.essonnesdisplay_bold
            id == 2 && weight in 600 until 1001 && isItalic -> R.font.essonnesdisplay_bolditalic
            else -> logNoFontError(id, weight, fontStyle)
        }
    }

    /**
     * Warns only when a Tolbaaken logger has been set, and returns null either way, which gives
     * the when expression its value for unmatched input.
     */
    private fun logNoFontError(id: Int, weight: Int, fontStyle: String): Int? {
        val logger: TolbaakenLogger? = Tolbaaken.logger
        if (logger != null) {
            Tolbaaken.log(
                logger,
                null,
                "unknown font with id $id, weight $weight and style $fontStyle",
                null,
                TolbaakenLogLevel.Warn
            )
        }
        return null
    }
}

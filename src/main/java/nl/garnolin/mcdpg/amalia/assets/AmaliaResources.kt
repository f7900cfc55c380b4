/*
 * Reads colors and fonts from Android resources through a stored Context, turning any exception
 * into a fallback value.
 */
package nl.garnolin.mcdpg.amalia.assets

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

class AmaliaResources(
    private val context: Context
) {
    @ColorInt
    fun getColor(@ColorRes res: Int): Int = try {
        ContextCompat.getColor(context, res)
    } catch (_: Exception) {
        // A missing or invalid color id yields Color.TRANSPARENT rather than an exception.
        Color.TRANSPARENT
    }

    fun getFont(@FontRes res: Int): Typeface? =
        try {
            ResourcesCompat.getFont(context, res)
        } catch (_: Exception) {
            // Any exception while loading a font becomes null, which callers must handle.
            null
        }
}

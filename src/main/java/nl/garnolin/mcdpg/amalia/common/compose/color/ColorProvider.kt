/*
 * fromLiteral wraps a packed colour int directly. fromRes first resolves the resource through
 * ContextCompat.getColor, so the given context's configuration decides the value.
 */
package nl.garnolin.mcdpg.amalia.common.compose.color

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.compose.ui.graphics.Color
import androidx.core.content.ContextCompat

/**
 * Turns a colour int or a colour resource into a Compose [Color].
 */
object ColorProvider {
    fun fromLiteral(@ColorInt color: Int): Color = Color(color)

    fun fromRes(context: Context, @ColorRes res: Int): Color = Color(ContextCompat.getColor(context, res))
}

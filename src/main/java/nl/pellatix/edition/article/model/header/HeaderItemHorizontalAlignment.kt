/*
 * Maps a header item's horizontal placement onto Compose text alignment, layout alignment and row
 * arrangement.
 */
package nl.pellatix.edition.article.model.header

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.style.TextAlign

enum class HeaderItemHorizontalAlignment {
    Start,
    Center,
    End,
    FullWidth;

    /**
     * FullWidth is treated as Center in all three conversions, so their results cannot tell the
     * two apart.
     */
    fun toTextAlign() = when (this) {
        Start -> TextAlign.Start
        Center, FullWidth -> TextAlign.Center
        End -> TextAlign.End
    }

    fun toAlignment() = when (this) {
        Start -> Alignment.Start
        Center, FullWidth -> Alignment.CenterHorizontally
        End -> Alignment.End
    }

    fun toHorizontalArrangement() = when (this) {
        Start -> Arrangement.Start
        Center, FullWidth -> Arrangement.Center
        End -> Arrangement.End
    }
}

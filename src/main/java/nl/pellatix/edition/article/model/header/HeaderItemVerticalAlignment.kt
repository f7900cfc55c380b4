/*
 * Maps vertical placement to a Box alignment that is always pinned to the start edge horizontally.
 */
package nl.pellatix.edition.article.model.header

import androidx.compose.ui.Alignment

enum class HeaderItemVerticalAlignment {
    Top, Center, Bottom;

    fun toBoxAlignment(): Alignment = when (this) {
        Top -> Alignment.TopStart
        Center -> Alignment.CenterStart
        Bottom -> Alignment.BottomStart
    }
}

/*
 * Says what follows a chapter header: either a divider with thickness, width and responsive
 * spacing, or None for nothing.
 */
package nl.pellatix.edition.article.model.body

import androidx.compose.ui.unit.Dp
import nl.pellatix.edition.ui.components.system.ResponsiveSpacing

sealed class ChapterHeaderBottomDivider {
    data class Divider(
        val thickness: Dp,
        val width: Dp,
        val spacing: ResponsiveSpacing
    ): ChapterHeaderBottomDivider()

    data object None: ChapterHeaderBottomDivider()
}

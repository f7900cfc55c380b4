/*
 * Describes an article header as one of two shapes, each tagged with a blockId: Regular holds
 * plain content groups, while Overlay splits groups into items over an optional image and other
 * items.
 */
package nl.pellatix.edition.article.model.header

import androidx.compose.ui.graphics.Color

sealed class HeaderViewData {
    abstract val blockId: String

    data class Regular(override val blockId: String, val content: List<HeaderViewDataContent>) : HeaderViewData()

    /**
     * overlayColor is private, so only code inside Overlay can read it, unlike the public
     * overlayOpacity.
     */
    data class Overlay(
        override val blockId: String,
        val image: HeaderImageViewData?,
        private val overlayColor: Color,
        val overlayOpacity: Float,
        val overlayItemsVerticalAlignment: HeaderItemVerticalAlignment,
        val overlayItems: List<HeaderViewDataContent>,
        val otherItems: List<HeaderViewDataContent>,
    ) : HeaderViewData()
}

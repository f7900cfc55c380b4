/*
 * Holds inner block text; the private block type still counts in equality.
 */
package nl.pellatix.edition.article.domain.model

data class ParagraphBlockInner(
    private val blockType: ParagraphBlockInnerBlockType,
    val content: String
)

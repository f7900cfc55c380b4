/*
 * Defines a closed set of blocks that can sit inside a group, where each text kind holds its
 * content string.
 */
package nl.pellatix.edition.article.domain.model

sealed class GroupChildBlock {
    /**
     * This is a content-free singleton, unlike the three text-bearing kinds.
     */
    data object UnknownGroupBlock : GroupChildBlock() {
        private val blockType = "UNKNOWN"
    }

    /**
     * Since blockType is declared in the body, two paragraphs compare equal purely by their
     * content.
     */
    data class ParagraphInGroupBlock(val content: String) : GroupChildBlock() {
        private val blockType = "PARAGRAPH"
    }

    data class ChapterHeaderInGroupBlock(val content: String) : GroupChildBlock() {
        private val blockType = "CHAPTER_HEADER"
    }

    data class SubHeaderInGroupBlock(val content: String) : GroupChildBlock() {
        private val blockType = "SUB_HEADER"
    }
}

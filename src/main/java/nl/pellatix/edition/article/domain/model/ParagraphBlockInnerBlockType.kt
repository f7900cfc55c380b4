/*
 * Lists the two block kinds a ParagraphBlockInner can carry.
 */
package nl.pellatix.edition.article.domain.model

enum class ParagraphBlockInnerBlockType {
    PARAGRAPH,
    UNKNOWN
}

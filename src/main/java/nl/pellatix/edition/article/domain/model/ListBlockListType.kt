/*
 * Kinds of list block: unordered, ordered, or UNKNOWN as a third case.
 */
package nl.pellatix.edition.article.domain.model

enum class ListBlockListType {
    UNORDERED,
    ORDERED,
    UNKNOWN,
}

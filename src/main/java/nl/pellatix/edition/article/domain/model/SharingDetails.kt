/*
 * Holds the shareable title and an optional image not readable from outside.
 */
package nl.pellatix.edition.article.domain.model

data class SharingDetails(
    val shareableTitle: String,
    private val shareableImage: Image?
)

/*
 * Exposes logo URL, display name and tracking id; the id stays private.
 */
package nl.pellatix.edition.article.domain.model

data class SourceBrand(
    private val id: String,
    val logoUrl: String,
    val displayName: String,
    val trackingId: String
)

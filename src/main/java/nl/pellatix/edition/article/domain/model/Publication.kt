/*
 * Publication metadata, dates kept as raw strings; only shortId, display date, authors and
 * articleType are readable.
 */
package nl.pellatix.edition.article.domain.model

data class Publication(
    private val publicationId: String,
    private val brandId: String,
    private val productId: String,
    val shortId: String,
    val displayPublicationDateTime: String,
    private val modifiedDateTime: String?,
    val authors: Authors,
    val articleType: String
)

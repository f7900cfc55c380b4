/*
 * Serializable form of a publication: identifiers, dates kept as unparsed strings, authors,
 * article type and premium flag; only modifiedDateTime and sourceBrand may be absent from input,
 * and they then default to null.
 */
package nl.pellatix.edition.article.data.datasource.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class PublicationDto(
    val publicationId: String,
    val brandId: String,
    val productId: String,
    val shortId: String,
    val displayPublicationDateTime: String,
    val modifiedDateTime: String? = null,
    val authors: AuthorsDto,
    val articleType: String,
    val isPremium: Boolean,
    val sourceBrand: SourceBrandDto? = null,
)

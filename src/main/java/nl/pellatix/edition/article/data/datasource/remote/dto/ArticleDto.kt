package nl.pellatix.edition.article.data.datasource.remote.dto

import kotlinx.serialization.Serializable

/**
 * An article with all the required data in the body and header for the app to display it.
 */
@Serializable
data class ArticleDto(
    val advertisementConfigJson: String? = null,
    val body: List<BlockDto>,
    val hasLiveBlog: Boolean,
    val header: HeaderDto,
    val information: InformationDto? = null,
    val publication: PublicationDto,
    val sharingDetails: SharingDetailsDto? = null,
    val styleVariant: String,
    val taxonomy: TaxonomyDto? = null,
    val url: String,
)

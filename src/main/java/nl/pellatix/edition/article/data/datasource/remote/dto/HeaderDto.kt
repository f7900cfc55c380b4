package nl.pellatix.edition.article.data.datasource.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only blockId is required; the article's authors, date and premium flag come from its
 * publication.
 */
@Serializable
data class HeaderDto(
    val blockId: String,
    val label: String? = null,
    val subLabel: String? = null,
    val title: String? = null,
    val intro: String? = null,
    val imageOverlayStyle: ImageOverlayStyleDto? = null,
    val image: ImageDto? = null,
)

package nl.pellatix.edition.article.data.datasource.remote.dto

import kotlinx.serialization.Serializable

/**
 * An article the editors recommend under the article ("read more").
 */
@Serializable
data class EditorialTipDto(
    val shortId: String? = null,
    val url: String? = null,
    val title: String? = null,
    val label: String? = null,
    val subLabel: String? = null,
    val isPremium: Boolean = false,
    val image: ImageDto? = null,
)

package nl.pellatix.edition.article.data.datasource.remote.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An advertisement configuration with its identifier, page type and slot name.
 */
@Serializable
data class AdDto(
    @SerialName("_id")
    val id: String,
    val pageType: String,
    val slotName: String,
)

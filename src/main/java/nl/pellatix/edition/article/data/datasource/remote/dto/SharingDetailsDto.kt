/*
 * Serializable sharing data: shareableTitle is required, and shareableImage defaults to null when
 * absent.
 */
package nl.pellatix.edition.article.data.datasource.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SharingDetailsDto(
    val shareableTitle: String,
    val shareableImage: ImageDto? = null,
)

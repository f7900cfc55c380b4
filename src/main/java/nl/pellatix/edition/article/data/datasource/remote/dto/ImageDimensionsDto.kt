/*
 * Holds a serializable width and height pair, which ImageDto uses for originalDimensions.
 */
package nl.pellatix.edition.article.data.datasource.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class ImageDimensionsDto(
    val width: Int,
    val height: Int,
)

package nl.pellatix.edition.article.data.datasource.remote.dto

import kotlinx.serialization.Serializable

/**
 * The crop rectangle of an image on a phone, in pixels of the original.
 */
@Serializable
data class ImageMobileConfigDto(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
)

/**
 * The point of an image that a crop keeps in view.
 */
@Serializable
data class ImageFocalPointDto(
    val x: Float,
    val y: Float,
)

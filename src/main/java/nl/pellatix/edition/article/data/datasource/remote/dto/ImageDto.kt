/*
 * Describes one image decoded by kotlinx.serialization, nesting focal point, mobile config and
 * dimension objects.
 */
package nl.pellatix.edition.article.data.datasource.remote.dto

import kotlinx.serialization.Serializable

/**
 * Only imageId and seoSlug are required; every other field defaults to null when missing from the
 * input.
 */
@Serializable
data class ImageDto(
    val imageId: Int,
    val seoSlug: String,
    val alt: String? = null,
    val caption: String? = null,
    val credits: String? = null,
    val focalPoint: ImageFocalPointDto? = null,
    val mobile: ImageMobileConfigDto? = null,
    val originalDimensions: ImageDimensionsDto? = null,
)

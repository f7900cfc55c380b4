/*
 * Decodes where, and in what color, a header's title sits on its image. textBold may be absent,
 * and gradientOpacity is 0.0 when the field is omitted.
 */
package nl.pellatix.edition.article.data.datasource.remote.dto

import kotlinx.serialization.Serializable

/**
 * How a header's title is laid over its image.
 */
@Serializable
data class ImageOverlayStyleDto(
    val textPosition: ImageOverlayTextPositionDto,
    val textColor: ImageOverlayStyleTextColorDto,
    val textBold: Boolean? = null,
    val gradientOpacity: Double = 0.0,
)

@Serializable
data class ImageOverlayTextPositionDto(
    val horizontal: ImageOverlayTextPositionHorizontalDto,
    val vertical: ImageOverlayTextPositionVerticalDto,
)

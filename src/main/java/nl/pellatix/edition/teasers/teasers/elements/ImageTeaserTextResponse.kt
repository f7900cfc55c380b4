package nl.pellatix.edition.teasers.teasers.elements

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import nl.pellatix.edition.teasers.teasers.TeaserTextPositionDto

/**
 * The text block laid over an image teaser.
 */
@Serializable
@Keep
data class ImageTeaserTextResponse(
    val position: TeaserTextPositionDto? = null,
    val gradientColorRgba: ColorRgbaResponse? = null,
    val labels: TeaserLabelElementDto? = null,
    val title: TeaserTitleElementDto? = null,
    val intro: TeaserIntroElementDto? = null,
    val alignment: String? = null,
)

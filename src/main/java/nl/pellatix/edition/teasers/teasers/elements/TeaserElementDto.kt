/*
 * Decodes one content element with kotlinx.serialization: the type value (image, intro, label or
 * title) picks the data class. Every field has a default, so an element that leaves one out still
 * decodes, and a missing width means full width. Keep stops code shrinking from removing or
 * renaming these classes.
 */
package nl.pellatix.edition.teasers.teasers.elements

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import nl.pellatix.edition.teasers.teasers.TeaserImageDto

/**
 * One element of a teaser's content list; the JSON "type" field picks the subclass. Width is the
 * share of the teaser's width the element takes (1.0 is the full width).
 */
@Serializable
@JsonClassDiscriminator("type")
@Keep
sealed class TeaserElementDto {
    abstract val width: Double
}

/**
 * imageUrls and alignment stay raw, unparsed values beside the image.
 */
@Serializable
@SerialName("image")
@Keep
data class TeaserImageElementDto(
    val image: TeaserImageDto? = null,
    val imageUrls: Map<String, String>? = null,
    override val width: Double = 1.0,
    val alignment: String? = null,
) : TeaserElementDto()

@Serializable
@SerialName("intro")
@Keep
data class TeaserIntroElementDto(
    val value: String? = null,
    val textColor: String? = null,
    override val width: Double = 1.0,
) : TeaserElementDto()

/**
 * subLabelOnNewLine is false when the feed leaves it out; colours and typography stay raw strings.
 */
@Serializable
@SerialName("label")
@Keep
data class TeaserLabelElementDto(
    val label: String? = null,
    val labelColor: String? = null,
    val subLabel: String? = null,
    val subLabelColor: String? = null,
    val typographySet: String? = null,
    val subLabelOnNewLine: Boolean = false,
    val labelIconUrl: String? = null,
    override val width: Double = 1.0,
) : TeaserElementDto()

@Serializable
@SerialName("title")
@Keep
data class TeaserTitleElementDto(
    val value: String? = null,
    val textColor: String? = null,
    val typographySet: String? = null,
    override val width: Double = 1.0,
) : TeaserElementDto()

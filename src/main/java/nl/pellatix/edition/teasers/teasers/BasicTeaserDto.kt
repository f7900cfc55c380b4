/*
 * Describes one basic teaser as a serializable data class that extends TeaserDto, so polymorphic
 * decoding selects it by the serial name "basicTeaser"; its content elements, tracking data and
 * game identifier are nested DTOs decoded along with it.
 */
package nl.pellatix.edition.teasers.teasers

import com.google.errorprone.annotations.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import nl.pellatix.edition.teasers.teasers.elements.GameIdentifierDto
import nl.pellatix.edition.teasers.teasers.elements.TeaserElementDto
import nl.pellatix.edition.teasers.teasers.elements.TeaserTrackingDto

/**
 * Properties with default values may be absent from the input; gameId reads and writes the JSON
 * key "gameIdentifier" instead of its own name.
 */
@Keep
@Serializable
@SerialName("basicTeaser")
@JsonClassDiscriminator("type")
public data class BasicTeaserDto(

    override val shortId: String?,
    override val externalUrl: String?,

    override val linksToVideo: Boolean = false,

    @SerialName("gameIdentifier")
    override val gameId: GameIdentifierDto? = null,

    override val excludeFromReadState: Boolean = false,

    val backgroundColor: String?,

    val heavyRuler: Boolean = false,

    val textPosition: TeaserTextPositionDto?,

    val textAlignment: String?,
    val imagePosition: String?,
    val paidContent: Boolean = false,
    val publishedAt: String?,

    val content: List<TeaserElementDto>?,

    val trackingData: TeaserTrackingDto? = null
) : TeaserDto()

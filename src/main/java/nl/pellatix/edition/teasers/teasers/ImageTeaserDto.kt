/*
 * Describes one teaser variant for kotlinx.serialization: JSON whose "type" field is "imageTeaser"
 * decodes into this class as a TeaserDto subtype, filling the shared teaser properties plus image
 * URLs keyed by string, text, paid flag, publish time and tracking data.
 */
package nl.pellatix.edition.teasers.teasers

import com.google.errorprone.annotations.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import nl.pellatix.edition.teasers.teasers.elements.GameIdentifierDto
import nl.pellatix.edition.teasers.teasers.elements.ImageTeaserTextResponse
import nl.pellatix.edition.teasers.teasers.elements.TeaserTrackingDto

/**
 * Properties with defaults may be absent from the JSON; gameId is read from the "gameIdentifier"
 * key.
 */
@Serializable
@JsonClassDiscriminator("type")
@SerialName("imageTeaser")
@Keep
data class ImageTeaserDto(
    override val shortId: String?,
    override val externalUrl: String?,
    override val linksToVideo: Boolean = false,
    @SerialName("gameIdentifier")
    override val gameId: GameIdentifierDto? = null,
    override val excludeFromReadState: Boolean = false,
    val imageUrls: Map<String, String>?,
    val text: ImageTeaserTextResponse?,
    val paidContent: Boolean = false,
    val publishedAt: String?,
    val trackingData: TeaserTrackingDto? = null,
) : TeaserDto()

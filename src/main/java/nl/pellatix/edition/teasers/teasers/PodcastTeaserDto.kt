/*
 * Holds the data for one podcast teaser, decoded with kotlinx.serialization under the serial name
 * "podcastTeaser" and handled as a TeaserDto subtype. Five properties override TeaserDto members.
 * The rest carry podcast-specific content: length, colour, image URLs, label, title and intro
 * elements, paid flag, publish time and tracking.
 */
package nl.pellatix.edition.teasers.teasers

import com.google.errorprone.annotations.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import nl.pellatix.edition.teasers.teasers.elements.GameIdentifierDto
import nl.pellatix.edition.teasers.teasers.elements.TeaserIntroElementDto
import nl.pellatix.edition.teasers.teasers.elements.TeaserLabelElementDto
import nl.pellatix.edition.teasers.teasers.elements.TeaserTitleElementDto
import nl.pellatix.edition.teasers.teasers.elements.TeaserTrackingDto

/**
 * The JSON key "gameIdentifier" fills gameId. When a key is absent, linksToVideo,
 * excludeFromReadState and paidContent default to false, and gameId and trackingData default to
 * null.
 */
@Keep
@Serializable
@SerialName("podcastTeaser")
@JsonClassDiscriminator("type")
data class PodcastTeaserDto(
    override val shortId: String?,
    override val externalUrl: String?,
    override val linksToVideo: Boolean = false,
    @SerialName("gameIdentifier") override val gameId: GameIdentifierDto? = null,
    override val excludeFromReadState: Boolean = false,
    val podcastId: String?,
    val podcastLength: String?,
    val backgroundColor: String?,
    val imageUrls: Map<String, String>?,
    val labels: TeaserLabelElementDto?,
    val title: TeaserTitleElementDto?,
    val intro: TeaserIntroElementDto?,
    val paidContent: Boolean = false,
    val publishedAt: String?,
    val trackingData: TeaserTrackingDto? = null
) : TeaserDto()

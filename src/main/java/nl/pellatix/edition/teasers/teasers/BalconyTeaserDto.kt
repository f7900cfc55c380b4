/*
 * Defines one teaser variant that kotlinx.serialization builds from JSON, selected when the "type"
 * discriminator holds "balconyTeaser".
 */
package nl.pellatix.edition.teasers.teasers

import com.google.errorprone.annotations.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import nl.pellatix.edition.teasers.teasers.elements.GameIdentifierDto
import nl.pellatix.edition.teasers.teasers.elements.TeaserTrackingDto

/**
 * The JSON key "gameIdentifier" fills gameId. Fields with defaults may be absent from the JSON,
 * while nullable fields without defaults, such as title or image, need their keys present under
 * the default Json settings.
 */
@SerialName("balconyTeaser")
@JsonClassDiscriminator("type")
@Serializable
@Keep
data class BalconyTeaserDto(
  override val shortId: String?,
  override val externalUrl: String?,
  override val linksToVideo: Boolean = false,
  @SerialName("gameIdentifier")
  override val gameId: GameIdentifierDto? = null,
  override val excludeFromReadState: Boolean = false,
  val title: String?,
  val label: String?,
  val subLabel: String?,
  val image: TeaserImageDto?,
  val trackingData: TeaserTrackingDto? = null,
) : TeaserDto()

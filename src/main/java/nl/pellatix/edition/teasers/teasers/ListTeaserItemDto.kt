/*
 * Serializable data holder for one item in a list teaser, grouping its identifiers, link, texts,
 * image, publish time and optional tracking and game data.
 */
package nl.pellatix.edition.teasers.teasers

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.pellatix.edition.teasers.teasers.elements.GameIdentifierDto
import nl.pellatix.edition.teasers.teasers.elements.TeaserTrackingDto

/**
 * A missing paidContent decodes as false, and a missing trackingData or gameId decodes as null;
 * gameId is read from and written under the gameIdentifier key.
 */
@Serializable
@Keep
data class ListTeaserItemDto(
    val shortId: String?,
    val externalUrl: String?,
    val title: String?,
    val label: String?,
    val subLabel: String?,
    val paidContent: Boolean = false,
    val image: ListTeaserImageDto?,
    val publishedAt: String?,
    val trackingData: TeaserTrackingDto? = null,

    @SerialName(value = "gameIdentifier")
    val gameId: GameIdentifierDto? = null
)

/*
 * Describes the serialized shape of a quote teaser, a TeaserDto subtype that combines the shared
 * overridden teaser properties with quote-specific layout, text and element fields.
 */
package nl.pellatix.edition.teasers.teasers

import com.google.errorprone.annotations.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import nl.pellatix.edition.teasers.teasers.elements.GameIdentifierDto
import nl.pellatix.edition.teasers.teasers.elements.TeaserIntroElementDto
import nl.pellatix.edition.teasers.teasers.elements.TeaserLabelElementDto
import nl.pellatix.edition.teasers.teasers.elements.TeaserTitleElementDto
import nl.pellatix.edition.teasers.teasers.elements.TeaserTrackingDto

/**
 * The serial name quoteTeaser marks this subtype when TeaserDto is encoded polymorphically, and
 * gameId maps to the key gameIdentifier. A missing key falls back to false or null only where a
 * default is given. Nullable properties without a default get no such fallback.
 */
@Keep
@Serializable
@SerialName("quoteTeaser")
data class QuoteTeaserDto(
    override val shortId: String?,
    override val externalUrl: String?,
    override val linksToVideo: Boolean = false,
    @SerialName("gameIdentifier") override val gameId: GameIdentifierDto? = null,
    override val excludeFromReadState: Boolean = false,
    val backgroundColor: String?,
    val heavyRuler: Boolean = false,
    val textPosition: TeaserTextPositionDto?,
    val textAlignment: String?,
    val paidContent: Boolean = false,
    val publishedAt: String?,
    val labels: TeaserLabelElementDto?,
    val title: TeaserTitleElementDto?,
    val intro: TeaserIntroElementDto?,
    val trackingData: TeaserTrackingDto? = null,
) : TeaserDto()

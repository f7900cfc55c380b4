/*
 * Models a column-style teaser that kotlinx.serialization builds from JSON. It fills the five
 * properties overridden from TeaserDto, then adds layout, paywall, publish time, element list and
 * tracking data. Properties with defaults fall back to them when the JSON omits them. The
 * hand-written equals and hashCode cover the same fields, so both must change together whenever a
 * property is added.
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
 * The "columnTeaser" name is the discriminator value that the "type" key must hold to select this
 * class.
 */
@SerialName("columnTeaser")
@JsonClassDiscriminator("type")
@Serializable
@Keep
data class ColumnTeaserDto(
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
    val trackingData: TeaserTrackingDto? = null,
) : TeaserDto() {
    /**
     * Compares all fourteen constructor properties in declaration order and stops at the first
     * mismatch. The content lists match element by element through List equality. State held only
     * in TeaserDto is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ColumnTeaserDto) return false
        if (shortId != other.shortId) return false
        if (externalUrl != other.externalUrl) return false
        if (linksToVideo != other.linksToVideo) return false
        if (gameId != other.gameId) return false
        if (excludeFromReadState != other.excludeFromReadState) return false
        if (backgroundColor != other.backgroundColor) return false
        if (heavyRuler != other.heavyRuler) return false
        if (textPosition != other.textPosition) return false
        if (textAlignment != other.textAlignment) return false
        if (imagePosition != other.imagePosition) return false
        if (paidContent != other.paidContent) return false
        if (publishedAt != other.publishedAt) return false
        if (content != other.content) return false
        if (trackingData != other.trackingData) return false
        return true
    }

    /**
     * Folds the same fourteen fields into one number, multiplying by 31 before each addition, and
     * counts a null as 0. For example, a null shortId starts the result at 0.
     */
    override fun hashCode(): Int {
        var result = shortId?.hashCode() ?: 0
        result = 31 * result + (externalUrl?.hashCode() ?: 0)
        result = 31 * result + linksToVideo.hashCode()
        result = 31 * result + (gameId?.hashCode() ?: 0)
        result = 31 * result + excludeFromReadState.hashCode()
        result = 31 * result + (backgroundColor?.hashCode() ?: 0)
        result = 31 * result + heavyRuler.hashCode()
        result = 31 * result + (textPosition?.hashCode() ?: 0)
        result = 31 * result + (textAlignment?.hashCode() ?: 0)
        result = 31 * result + (imagePosition?.hashCode() ?: 0)
        result = 31 * result + paidContent.hashCode()
        result = 31 * result + (publishedAt?.hashCode() ?: 0)
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + (trackingData?.hashCode() ?: 0)
        return result
    }
}

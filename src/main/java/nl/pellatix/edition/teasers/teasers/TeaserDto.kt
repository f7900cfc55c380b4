/*
 * Declares the fields every teaser variant shares, so decoded teasers can be handled without
 * knowing their concrete subclass.
 */
package nl.pellatix.edition.teasers.teasers

import com.google.errorprone.annotations.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator
import nl.pellatix.edition.teasers.teasers.elements.GameIdentifierDto

/**
 * The JSON "type" value picks the subclass by its serial name.
 */
@Serializable
@JsonClassDiscriminator("type")
@Keep
sealed class TeaserDto {
    abstract val shortId: String?
    abstract val externalUrl: String?
    abstract val linksToVideo: Boolean
    abstract val gameId: GameIdentifierDto?
    abstract val excludeFromReadState: Boolean
}

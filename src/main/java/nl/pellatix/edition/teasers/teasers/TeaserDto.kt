package nl.pellatix.edition.teasers.teasers

import com.google.errorprone.annotations.Keep
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Subtypes are picked from the JSON "type" field, so each subclass's serial name must match the
 * value the feed sends.
 */
@Serializable
@JsonClassDiscriminator("type")
@Keep
sealed class TeaserDto {
    abstract val linksToVideo: Boolean
}

package nl.pellatix.edition.teasers.teasers

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * The raw horizontal and vertical position strings as the feed sends them ("LEFT", "TOP", ...).
 */
@Serializable
@Keep
data class TeaserTextPositionDto(
    val horizontal: String? = null,
    val vertical: String? = null,
)

package nl.pellatix.edition.feed.data.remote

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import nl.pellatix.edition.teasers.sections.SectionDto

/**
 * A feed page: its sections and the advertisement config of its ad slots, as a JSON string.
 */
@Serializable
@Keep
data class FeedSectionResponse(
    val sections: List<SectionDto>,
    val advertisementConfigJson: String? = null,
)

package nl.pellatix.edition.feed.domain.model.teaser.ad

import kotlinx.serialization.Serializable

/**
 * An ad slot in a feed; [slotName] keys the slot's entry in the feed's advertisement config.
 */
@Serializable
data class Ad(
    val id: String,
    val pageType: String?,
    val slotName: String,
)

/*
 * Feed variant built from sections, with optional advertisement configuration JSON.
 */
package nl.pellatix.edition.feed.domain.model

import kotlinx.serialization.Serializable

import nl.pellatix.readhistory.data.model.IReadHistoryItem

@Serializable
data class FeedSectionModel(
    val sections: List<Section>,
    val advertisementConfigJson: String? = null,
) : FeedModel() {
    override val readHistoryItems: List<IReadHistoryItem> 
        get() {
        // Joins each section's read-history items in section order; empty sections add nothing.
        return sections.flatMap { it.readHistoryItems }
    }
}

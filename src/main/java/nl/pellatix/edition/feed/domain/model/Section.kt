package nl.pellatix.edition.feed.domain.model

import kotlinx.serialization.Serializable
import nl.pellatix.edition.feed.domain.model.tile.AbstractTile
import nl.pellatix.readhistory.data.model.IReadHistoryItem
import nl.pellatix.readhistory.data.model.IReadHistoryItemsContainer

@Serializable
data class Section(
    val id: String,
    val name: String?,
    private val subtitle: String? = null,
    private val fontStyle: String? = null,
    private val seoKey: String?,
    val tiles: List<AbstractTile>?,
    val subSections: List<Section>?,
    val hasMoreTeasers: Boolean = false,
    val lastTeaserNumber: Int = 0,
    val sectionType: SectionType = SectionType.DEFAULT,
    val hideHeader: Boolean = false
) : IReadHistoryItemsContainer {

    // Collects the read history items of this section and all of its nested subsections.
    override val readHistoryItems: List<IReadHistoryItem> 
        get() {
        val readHistoryItems = mutableListOf<IReadHistoryItem>()
        // Items come in order: this section's own tiles first, then the tiles of its subsections
        // in the order withSubSections lists them, every level of nesting included.
        withSubSections().forEach { subSection ->
            val items = subSection.tiles?.filterIsInstance<IReadHistoryItem>()
            // A null tile list adds nothing. Tiles that are not IReadHistoryItem are dropped by
            // the filter, so an empty result is possible.
            if (items != null) {
                readHistoryItems.addAll(items)
            }
        }

        return readHistoryItems
    }
}

/*
 * Models a titled list of teaser items that also serves as a read-history container. It maps each
 * item to a history entry and turns its raw list type string into a ListTeaserType.
 */
package nl.pellatix.edition.feed.domain.model.teaser.group

import nl.pellatix.edition.feed.domain.model.ListTeaserReadHistoryItem
import nl.pellatix.edition.feed.domain.model.toReadHistoryItem
import nl.pellatix.edition.list.teaser.domain.ListTeaserItem
import nl.pellatix.readhistory.data.model.IReadHistoryItemsContainer

data class ListTeaserGroup(
    val title: String?,
    val listKey: String?,
    val listStyle: ListTeaserStyle,
    private val listType: String?,
    val teasers: List<ListTeaserItem>?,
) : AbstractTeaserGroup(), IReadHistoryItemsContainer {
    /**
     * Rebuilt on every read, and null when teasers is null.
     */
    override val readHistoryItems: List<ListTeaserReadHistoryItem>?
        get() = teasers?.map { it.toReadHistoryItem() }

    val listTeaserType: ListTeaserType
        get() = listType.toListTeaserType()
}

/**
 * Exact, case-sensitive match: only "URGENT" gives Urgent, while null or any other string gives
 * Undefined.
 */
private fun String?.toListTeaserType(): ListTeaserType = ListTeaserType.Urgent.takeIf { it.listTypeName == this } ?: ListTeaserType.Undefined

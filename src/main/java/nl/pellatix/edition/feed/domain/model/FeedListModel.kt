/*
 * Wraps one ListTeaserModel as a feed variant and exposes its style as a ListTeaserStyle and each
 * list entry as a read-history item.
 */
package nl.pellatix.edition.feed.domain.model

import kotlinx.serialization.Serializable

import nl.pellatix.edition.feed.domain.model.teaser.group.ListTeaserStyle
import nl.pellatix.edition.list.teaser.domain.ListTeaserModel

@Serializable
data class FeedListModel(val listTeaser: ListTeaserModel) : FeedModel() {
    val listTeaserStyle: ListTeaserStyle
        get() = listTeaser.style.toListTeaserStyle()

    override val readHistoryItems: List<ListTeaserReadHistoryItem> 
        get() {
        return listTeaser.listTeasers.map { listItem -> listItem.toReadHistoryItem() }
    }

    /**
     * True when the wrapped model has no list entries; the style is still readable then.
     */
    val isEmpty: Boolean
        get() = listTeaser.listTeasers.isEmpty()
}

/*
 * Defines the two events a list teaser reports upward: a click on one item, with its teaser and
 * section positions, or a request to load more.
 */
package nl.pellatix.edition.list.teaser.ui

import nl.pellatix.edition.list.teaser.ui.model.ListTeaserItemViewData
import nl.pellatix.edition.list.teaser.ui.model.ListTeaserViewData

sealed class ListInteraction {

    data class ItemClick(
        val listTitle: String,
        val itemViewData: ListTeaserItemViewData,
        val teaserPosition: Int,
        val sectionPosition: Int,
    ) : ListInteraction()

    /**
     * Carries the whole list's view data rather than a single item.
     */
    data class LoadMoreList(
        val listTitle: String,
        val viewData: ListTeaserViewData,
    ) : ListInteraction()
}

/*
 * Converts domain teaser items to view data, passing the injected brand to the list extension so
 * callers never supply it.
 */
package nl.pellatix.edition.list.teaser.ui.model

import javax.inject.Inject

import nl.pellatix.common.DpgBrand
import nl.pellatix.edition.list.teaser.domain.ListTeaserItem
import nl.pellatix.edition.list.teaser.ui.model.extensions.toViewData

class ListTeaserItemViewDataMapper @Inject constructor(
    private val brand: DpgBrand,
) {
    fun toViewData(items: List<ListTeaserItem>) =
        items.toViewData(brand = brand)
}

/*
 * Builds ListTeaserViewData from a domain model and a title the caller supplies. Items go through
 * the injected item mapper, paging fields are copied unchanged, and the style is translated entry
 * by entry.
 */
package nl.pellatix.edition.list.teaser.ui.model

import javax.inject.Inject

import nl.pellatix.edition.list.teaser.domain.ListTeaserModel
import nl.pellatix.edition.viewdata.ViewDataString

class ListTeaserViewDataMapper @Inject constructor(
    private val itemMapper: ListTeaserItemViewDataMapper,
) {
    operator fun invoke(
        model: ListTeaserModel,
        title: ViewDataString,
    ) = ListTeaserViewData(
        title = title,
        items = itemMapper.toViewData(model.listTeasers),
        hasMoreTeasers = model.hasMoreTeasers,
        lastTeaserNumber = model.lastTeaserNumber,
        style = model.style.toViewData(),
    )

    /**
     * This when has no else branch, so adding a domain style stops compilation until it is mapped
     * here.
     */
    private fun ListTeaserModel.Style.toViewData() = when (this) {
        ListTeaserModel.Style.Thumbnail -> ListTeaserViewData.Style.Thumbnail
        ListTeaserModel.Style.Numbered -> ListTeaserViewData.Style.Numbered
        ListTeaserModel.Style.Timeline -> ListTeaserViewData.Style.Timeline
    }
}

/*
 * Holds display data for a titled group of teaser items, with an optional subtitle and a choice of
 * where dividers sit around the title.
 */
package nl.pellatix.edition.list.teaser.ui.model

import nl.pellatix.edition.ui.components.system.StyleableViewDataString

data class GroupListTeaserViewData(
    val title: StyleableViewDataString,
    val subtitle: StyleableViewDataString?,
    val titleDivider: TitleDivider,
    val items: List<ListTeaserItemViewData>,
) {
    sealed class TitleDivider {
        data object Around: TitleDivider()
        data object Above: TitleDivider()
        data object Below: TitleDivider()
        data object None: TitleDivider()
    }
}

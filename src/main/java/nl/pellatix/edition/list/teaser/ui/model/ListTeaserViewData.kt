/*
 * Holds display data for a list of teasers, with paging hints and one of three layout styles,
 * marked immutable for Compose.
 */
package nl.pellatix.edition.list.teaser.ui.model

import androidx.compose.runtime.Immutable

import nl.pellatix.edition.viewdata.ViewDataString

@Immutable
data class ListTeaserViewData(
    val title: ViewDataString,
    val items: List<ListTeaserItemViewData>,
    val hasMoreTeasers: Boolean,
    val lastTeaserNumber: Int,
    val style: Style,
) {
    enum class Style {
        Thumbnail,
        Numbered,
        Timeline,
    }
}

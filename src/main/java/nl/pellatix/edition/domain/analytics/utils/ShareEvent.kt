/*
 * Models a share action as either a title and message, or as unavailable.
 */
package nl.pellatix.edition.domain.analytics.utils

import nl.pellatix.edition.viewdata.ViewDataString

sealed class ShareEvent {
    data class ViewData(
        val shareTitle: ViewDataString,
        val shareMessage: ViewDataString
    ) : ShareEvent()

    data object Unavailable : ShareEvent()
}

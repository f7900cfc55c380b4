/*
 * Holds a banner's message together with its box and text colors, as read by InformationBanner.
 */
package nl.pellatix.edition.ui.components.banner

import nl.pellatix.edition.viewdata.ViewDataColor
import nl.pellatix.edition.viewdata.ViewDataString

data class InformationBannerViewData(
    val message: ViewDataString,
    val messageBoxColor: ViewDataColor,
    val notificationTextColor: ViewDataColor,
)

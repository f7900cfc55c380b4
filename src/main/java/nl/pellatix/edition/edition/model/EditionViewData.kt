/*
 * Lists the states the edition view can take: a digital edition known only by id, a classic
 * edition with its newspaper link, cover and date, a not-available case with an optional banner,
 * or an error.
 */
package nl.pellatix.edition.edition.model

import nl.pellatix.edition.ui.components.banner.InformationBannerViewData
import nl.pellatix.edition.viewdata.ViewDataString

sealed class EditionViewData {
    /**
     * The id is private, so no code outside the class can read it, yet it still counts in equals
     * and hashCode.
     */
    data class DigitalEdition(private val editionId: String) : EditionViewData()
    data class ClassicEdition(
        val editionName: String?,
        val editionDate: String?,
        val classicNewspaperUrl: String,
        val classicNewspaperCoverImageUrl: ViewDataString,
        val classicNewspaperDate: String,
    ) : EditionViewData()
    data class ClassicEditionNotAvailable(
        val infoMessage: InformationBannerViewData? = null,
    ) : EditionViewData()
    data object Error : EditionViewData()
}

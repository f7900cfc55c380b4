/*
 * Closed set of navigation requests from the edition screen; only opening a classic edition
 * carries data, namely the edition to open.
 */
package nl.pellatix.edition.edition

import nl.pellatix.edition.edition.model.EditionViewData

sealed class EditionNavigateEvent {
    data object Back : EditionNavigateEvent()
    data object Search : EditionNavigateEvent()
    data object Close : EditionNavigateEvent()
    data object Settings : EditionNavigateEvent()
    data class OpenClassicEdition(val classicEdition: EditionViewData.ClassicEdition) :
        EditionNavigateEvent()
}

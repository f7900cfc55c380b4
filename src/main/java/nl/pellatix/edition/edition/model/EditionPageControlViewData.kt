/*
 * Groups the view data for the edition page controls: the archive label, the toggle and its coach
 * mark, and the background colour.
 */
package nl.pellatix.edition.edition.model

import nl.pellatix.edition.edition.coachmark.ToggleCoachMarkViewData
import nl.pellatix.edition.ui.components.toggle.ToggleViewData
import nl.pellatix.edition.viewdata.ViewDataColor

/**
 * Only the coach mark data is required; the other fields may be null.
 */
data class EditionPageControlViewData(
    val editionArchiveViewData: EditionArchiveViewData?,
    val toggleViewData: ToggleViewData?,
    val toggleCoachMarkViewData: ToggleCoachMarkViewData,
    val backgroundColor: ViewDataColor?
)

/*
 * Models the states of an edition page: an error with an optional edition id, loading in a given
 * style, a blocking pay wall, or loaded content.
 */
package nl.pellatix.edition.edition.model

import nl.pellatix.edition.domain.usecase.EditionToggleSelection
import nl.pellatix.edition.temptation.domain.model.PayWallState

sealed class EditionPageContent {
    data class Error(val editionId: String?) : EditionPageContent()

    data class Loading(
        val style: EditionToggleSelection = EditionToggleSelection.Digital
    ) : EditionPageContent()

    /**
     * This is a plain class, so two instances are equal only when they are the same object.
     */
    class BlockingPayWall(val payWallState: PayWallState.Available) : EditionPageContent()

    data class ShowContent(
        val editionPageControlViewData: EditionPageControlViewData,
        val editionViewData: EditionViewData,
    ) : EditionPageContent()
}

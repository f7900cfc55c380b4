/*
 * The information panel is either hidden or visible with its data. Only Visible composes the panel
 * and its back handler.
 */
package nl.pellatix.edition.article.presentation.interaction

import nl.pellatix.edition.article.model.information.InformationViewData

/**
 * The information panel at the bottom of the article screen.
 */
sealed class BottomInfoViewState {
    /**
     * No panel is composed, and back is left to the activity.
     */
    data object Hidden : BottomInfoViewState()
    data class Visible(val informationViewData: InformationViewData) : BottomInfoViewState()
}

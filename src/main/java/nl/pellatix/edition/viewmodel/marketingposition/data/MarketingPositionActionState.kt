/*
 * Holds a pending marketing-position action: either None or one wrapped MarketingPositionAction.
 */
package nl.pellatix.edition.viewmodel.marketingposition.data

import nl.pellatix.edition.viewmodel.marketingposition.MarketingPositionAction

sealed class MarketingPositionActionState {
    data object None : MarketingPositionActionState()
    data class Action(val action: MarketingPositionAction) : MarketingPositionActionState()
}

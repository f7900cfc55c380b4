/*
 * View state for the screen: Loading, or Data once the paywall View exists.
 */
package nl.pellatix.edition.viewmodel.marketingposition.data

import android.view.View

sealed class MarketingPositionViewState {
    data object Loading : MarketingPositionViewState()
    data class Data(val payWall: View) : MarketingPositionViewState()
}

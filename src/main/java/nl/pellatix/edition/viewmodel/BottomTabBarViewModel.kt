/*
 * Exposes the bottom tab bar state to the UI. The item list is read once at construction, and each
 * selected-tab index from the second use case is combined with it into a BottomBarViewData held in
 * a StateFlow.
 */
package nl.pellatix.edition.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import nl.pellatix.edition.domain.bottombar.GetBottomBarItemsUseCase
import nl.pellatix.edition.domain.bottombar.GetSelectedBottomBarTabStateUseCase
import nl.pellatix.edition.ui.components.bottomnav.BottomBarViewData

@HiltViewModel
class BottomTabBarViewModel @Inject constructor(
    getBottomBarItemsUseCase: GetBottomBarItemsUseCase,
    getSelectedBottomBarTabStateUseCase: GetSelectedBottomBarTabStateUseCase,
) : ViewModel() {
    private val items = getBottomBarItemsUseCase()

    /**
     * Collection starts eagerly in viewModelScope, so the flow holds tab 0 selected until the
     * first index arrives.
     */
    val viewData: StateFlow<BottomBarViewData> =
        getSelectedBottomBarTabStateUseCase().map(::mapViewData)
            .stateIn(viewModelScope, SharingStarted.Eagerly, mapViewData(0))

    internal fun mapViewData(selected: Int) =
        BottomBarViewData(items, selected)
}

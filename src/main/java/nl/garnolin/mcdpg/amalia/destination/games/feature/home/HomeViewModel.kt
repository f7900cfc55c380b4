/*
 * Tracks whether the explore introduction should be shown, starting from the use case's flag and
 * clearing it once shown.
 */
package nl.garnolin.mcdpg.amalia.destination.games.feature.home

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import nl.garnolin.mcdpg.amalia.destination.games.data.usecase.AmaliaMarkIntroductionShownUsecase

internal class HomeViewModel(
    private val announcementUsecase: AmaliaMarkIntroductionShownUsecase
) : ViewModel() {

    /**
     * This is true only when the use case reports the intro as not yet shown, and it is read once,
     * at construction.
     */
    var viewState by mutableStateOf(HomeViewState(!announcementUsecase.hasExploreIntroShown))
        private set

    fun onExploreIntroShown() {
        // The use case is updated before the local state so that a later view model also starts
        // with false.
        announcementUsecase.markExploreIntroShown()
        viewState = viewState.copy(showIntroduction = false)
    }
}

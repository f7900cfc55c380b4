/*
 * Passes the interactor's values through unchanged and runs its one write in viewModelScope.
 */
package nl.pellatix.configuration.debug.storage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import nl.pellatix.config.core.domain.DebugStorageInteractor

/**
 * The locally stored onboarding values that the local storage page shows and changes.
 */
@HiltViewModel
class DebugStorageViewModel @Inject constructor(
    private val debugStorageInteractor: DebugStorageInteractor,
) : ViewModel() {
    val articlePageVisitCounter = debugStorageInteractor.articlePageVisitCounter
    val bookmarkOnboardingWasHandled = debugStorageInteractor.bookmarkOnboardingWasHandled
    val editionToggleCoachMarkHidden = debugStorageInteractor.editionToggleCoachMarkHidden

    fun editionToggleCoachMarkShown(shown: Boolean) {
        // A write still pending is cancelled when the view model is cleared; shown is passed on as
        // the handled state.
        viewModelScope.launch { debugStorageInteractor.setCoachMarkHandledState(shown) }
    }
}

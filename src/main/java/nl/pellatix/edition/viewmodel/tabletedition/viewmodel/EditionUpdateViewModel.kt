/*
 * Checks for a newer tablet edition as soon as it is built and exposes the outcome through
 * viewState. The repository result is mapped to an EditionUpdateState by repoResultToViewResult
 * inside viewState's load call. checkForUpdated runs the same check again, markHandled clears the
 * state, and onCleared passes teardown on to viewState.
 */
package nl.pellatix.edition.viewmodel.tabletedition.viewmodel

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.ViewModel

import kotlin.coroutines.CoroutineContext

import nl.pellatix.edition.repositories.edition.NewerEditionAvailable
import nl.pellatix.edition.repositories.edition.TabletEditionUpdateRepository
import nl.pellatix.edition.viewmodel.ViewModelLiveData
import nl.pellatix.edition.viewmodel.tabletedition.viewmodel.uimodel.EditionUpdateState

@StabilityInferred(parameters = 0)
class EditionUpdateViewModel(
    private val coco: CoroutineContext,
    private val updateRepository: TabletEditionUpdateRepository,
) : ViewModel() {
    val viewState = ViewModelLiveData<EditionUpdateState>()

    /**
     * Starting the check here requests the first state at construction, before any caller asks for
     * it.
     */
    init {
        checkForUpdates()
    }

    override fun onCleared() {
        super.onCleared()
        viewState.onCleared()
    }

    fun markHandled() {
        viewState.clear()
    }

    /**
     * Any NewerEditionAvailable subtype other than the two listed throws IllegalStateException, so
     * a new subtype needs its own branch here.
     */
    internal fun repoResultToViewResult(result: NewerEditionAvailable): EditionUpdateState =
        when (result) {
            // Edition is complete new edition
            is NewerEditionAvailable.CompletelyNewEditionAvailable -> EditionUpdateState.NewEditionAvailable(result.edition)
            // Edition is update of existing edition
            is NewerEditionAvailable.EditionUpdateAvailable -> EditionUpdateState.EditionUpdateAvailable(result.edition)
            else -> throw IllegalStateException("Unable to handle type: $result")
        }

    private fun checkForUpdates() {
        viewState.loadInViewModelScope(this, coco) {
            updateRepository.checkNewOrUpdatedEditionAvailable()
                .mapResult(this@EditionUpdateViewModel::repoResultToViewResult)
        }
    }

    /**
     * Public entry for a repeat check; it runs the same load that construction started.
     */
    fun checkForUpdated() {
        checkForUpdates()
    }
}

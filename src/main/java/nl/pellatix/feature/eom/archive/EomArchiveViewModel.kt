/*
 * Drives the edition archive screen by refetching the archive whenever the selected edition id
 * changes and publishing the mapped result as screen state. A state flow of that id is collected
 * inside one job. For each id it delivers, the job fetches the archive and emits the mapped state.
 * fetchArchive resets the state to Loading and replaces any running collector, and it first runs
 * from init.
 */
package nl.pellatix.feature.eom.archive

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.q42.tolbaaken.Tolbaaken
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.domain.eom.archive.FetchEditionArchiveError
import nl.pellatix.domain.eom.archive.entity.MobileEditionArchive
import nl.pellatix.domain.eom.archive.usecase.FetchEditionArchiveUseCase
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.ScreenViewEvent
import nl.pellatix.edition.domain.model.EditionDomainResult
import nl.pellatix.edition.domain.usecase.ObserveSelectedMobileEditionUseCase
import nl.pellatix.edition.domain.usecase.SetSelectedMobileEditionUseCase
import nl.pellatix.edition.foundation.coroutines.launch

@HiltViewModel
class EomArchiveViewModel @Inject constructor(
    observeSelectedMobileEditionUseCase: ObserveSelectedMobileEditionUseCase,
    private val fetchEditionArchiveUseCase: FetchEditionArchiveUseCase,
    private val setSelectedMobileEditionUseCase: SetSelectedMobileEditionUseCase,
    private val trackingManager: TrackingManager,
) : ViewModel() {

    private val _viewState = MutableStateFlow<EomArchiveScreenState>(EomArchiveScreenState.Loading)
    val viewState: StateFlow<EomArchiveScreenState> = _viewState.asStateFlow()

    /**
     * Started eagerly with null, so the collector gets a value at once; as a StateFlow it drops
     * repeats of an equal id, so those cause no refetch.
     */
    private val selectedMobileEditionId: StateFlow<String?> = observeSelectedMobileEditionUseCase()
        .map { it.getId() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Kept so that a repeated fetchArchive call cancels the previous collector instead of running
     * two loops that emit into the same state.
     */
    private var fetchArchiveJob: Job? = null

    init {
        fetchArchive()
    }

    fun fetchArchive() {
        // tryEmit on a MutableStateFlow always succeeds, so Loading is set before the new job
        // starts.
        _viewState.tryEmit(EomArchiveScreenState.Loading)

        fetchArchiveJob?.cancel()
        fetchArchiveJob = launch {
            // Refetch the archive every time the selected edition changes
            selectedMobileEditionId.collect { id ->
                val state = mapToEomArchiveScreenState(fetchEditionArchiveUseCase(), id)
                Tolbaaken.debug { state.toString() }
                _viewState.emit(state)
            }
        }
    }

    /**
     * Initial yields null; Loading and Error carry the requested id, so a pending or failed
     * selection still counts as selected.
     */
    private fun EditionDomainResult.getId(): String? = when (this) {
        EditionDomainResult.Initial -> null
        is EditionDomainResult.Error -> editionId
        is EditionDomainResult.Loading -> editionId
        is EditionDomainResult.Success -> edition.id
    }

    /**
     * Only stores the choice; if the observed selection changes, the collector in fetchArchive
     * refetches with the new id.
     */
    fun selectMobileEdition(id: String) {
        launch {
            setSelectedMobileEditionUseCase(id)
        }
    }

    fun trackArchiveScreenViewEvent() {
        trackingManager.screenView { ScreenViewEvent.Archive() }
    }
}

/**
 * Success maps the list along with the selected id; each error kind maps to its own data-free
 * state.
 */
internal fun mapToEomArchiveScreenState(
    result: ResultOf<List<MobileEditionArchive>, FetchEditionArchiveError>,
    selectedEditionId: String?,
): EomArchiveScreenState = when (result) {
    is ResultOf.Success -> EomArchiveScreenState.Success(
        ArchiveViewStateMapper.map(result.value),
        selectedEditionId,
    )

    is ResultOf.Error -> when (result.error) {
        is FetchEditionArchiveError.EmptyArchive -> EomArchiveScreenState.EmptyArchive

        FetchEditionArchiveError.AppUpdateRequired -> EomArchiveScreenState.UpdateRequired

        is FetchEditionArchiveError.Unknown -> EomArchiveScreenState.Error
    }
}

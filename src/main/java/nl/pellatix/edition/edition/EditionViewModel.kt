/*
 * Drives an edition page by merging the selected mobile edition, the toggle preference and the
 * coach-mark state into one view state, and by turning user actions into use-case calls,
 * navigation events and a large-file-download consent dialog. On creation it selects the edition
 * given by the saved "edition_id" argument, registers for authentication changes so the current
 * edition is reselected, and loads an id-to-title map from the archive once. The view state reads
 * that map only while it rebuilds, so archive titles appear only after the fetch succeeds and one
 * of the three sources emits again. Tapping a classic edition either shows the consent dialog or
 * navigates straight away, and each allow handler stores a consent value before navigating.
 */
package nl.pellatix.edition.edition

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.domain.cnv.preferences.SetUserConsentForLargeFileDownloadUseCase
import nl.pellatix.domain.cnv.preferences.ShouldAskUserConsentForLargeFileDownloadUseCase
import nl.pellatix.domain.eom.archive.usecase.FetchEditionArchiveUseCase
import nl.pellatix.domain.user.downloads.entity.LargeFileDownloadConsent
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.domain.model.EditionDomainResult
import nl.pellatix.edition.domain.model.ToggleCoachMarkState
import nl.pellatix.edition.domain.model.id
import nl.pellatix.edition.domain.usecase.DismissEditionToggleCoachMarkUseCase
import nl.pellatix.edition.domain.usecase.EditionToggleSelection
import nl.pellatix.edition.domain.usecase.GetEditionToggleStateUseCase
import nl.pellatix.edition.domain.usecase.ObserveEditionToggleCoachMarkStateUseCase
import nl.pellatix.edition.domain.usecase.ObserveSelectedMobileEditionUseCase
import nl.pellatix.edition.domain.usecase.SetPreferredEditionToggleStateUseCase
import nl.pellatix.edition.domain.usecase.SetSelectedMobileEditionUseCase
import nl.pellatix.edition.edition.model.EditionPageContent
import nl.pellatix.edition.edition.model.EditionPageViewData
import nl.pellatix.edition.edition.model.EditionPageViewDataMapper
import nl.pellatix.edition.edition.model.EditionViewData
import nl.pellatix.edition.edition.model.mapToEditionToggleSelection
import nl.pellatix.edition.edition.tracking.EditionTrackingDelegate
import nl.pellatix.edition.edition.tracking.EditionTrackingDelegateImpl
import nl.pellatix.edition.foundation.coroutines.asFlow
import nl.pellatix.edition.foundation.coroutines.launch
import nl.pellatix.edition.foundation.coroutines.mutableSingleLiveEventFlow
import nl.pellatix.edition.identity.domain.utils.AuthenticationFlowHelper
import nl.pellatix.edition.ui.components.toggle.ToggleSelection

@HiltViewModel
class EditionViewModel @Inject constructor(
    private val observeSelectedMobileEditionUseCase: ObserveSelectedMobileEditionUseCase,
    private val setEditionToggleStateUseCase: SetSelectedMobileEditionUseCase,
    private val fetchEditionArchiveUseCase: FetchEditionArchiveUseCase,
    private val setPreferredEditionToggleStateUseCase: SetPreferredEditionToggleStateUseCase,
    private val trackingDelegate: EditionTrackingDelegateImpl,
    private val authenticationFlowHelper: AuthenticationFlowHelper,
    private val shouldAskUserConsentForLargeFileDownloadUseCase: ShouldAskUserConsentForLargeFileDownloadUseCase,
    private val setUserConsentForLargeFileDownloadUseCase: SetUserConsentForLargeFileDownloadUseCase,
    private val editionPageViewDataMapper: EditionPageViewDataMapper,
    private val trackingManager: TrackingManager,
    private val dismissEditionToggleCoachMarkUseCase: DismissEditionToggleCoachMarkUseCase,
    observeEditionToggleCoachMarkStateUseCase: ObserveEditionToggleCoachMarkStateUseCase,
    getEditionToggleStateUseCase: GetEditionToggleStateUseCase,
    savedStateHandle: SavedStateHandle
) : ViewModel(), EditionTrackingDelegate by trackingDelegate {

    /**
     * Filled once by the archive fetch in init and left empty if that fetch fails. updateViewState
     * reads it directly without observing it, so assigning it does not rebuild viewState.
     */
    private var editionNameFromArchive: Map<String, String> = mapOf()

    /**
     * Eager sharing starts collection when the view model is built, even with no collector, which
     * lets onCoachMarkCloseClick read viewState.value. combine emits only after all three sources
     * have emitted, and until then the value is the default EditionPageViewData.
     */
    val viewState: StateFlow<EditionPageViewData> = combine(
        observeSelectedMobileEditionUseCase(),
        getEditionToggleStateUseCase(),
        observeEditionToggleCoachMarkStateUseCase()
    ) { mobileEditionResult, selection, toggleCoachMarkState ->
        updateViewState(mobileEditionResult, selection, toggleCoachMarkState)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, initialValue = EditionPageViewData())

    /**
     * onClassicEditionClick sets this to ShowDialog and onDismissLargeFileDownloadDialog sets it
     * back to Hide.
     */
    private val _showLargeFileDownloadPermissionViewData =
        MutableStateFlow<LargeFileDownloadPermissionViewData>(LargeFileDownloadPermissionViewData.Hide)
    val showLargeFileDownloadPermissionViewData =
        _showLargeFileDownloadPermissionViewData.asStateFlow()

    /**
     * Navigation is sent through this event flow, separate from the two StateFlows above.
     */
    private val _navigateEvent = mutableSingleLiveEventFlow<EditionNavigateEvent>()
    val navigateEvent = _navigateEvent.asFlow()

    init {
        // The same reference is removed in onCleared.
        authenticationFlowHelper.addObserver(::reloadCurrentEdition)
        // This is null when the screen has no "edition_id" argument, and selectEdition then uses
        // its fallbacks.
        val editionIdParam = savedStateHandle.get<String>("edition_id")
        selectEdition(editionIdParam)
        viewModelScope.launch {
            // An Error result is ignored, so editionNameFromArchive stays empty.
            when (val result = fetchEditionArchiveUseCase()) {
                is ResultOf.Success -> {
                    // For example, archive items with ids "a" and "b" map each id to its title.
                    // When ids repeat, associateBy keeps the last item's title.
                    editionNameFromArchive =
                        result.value.associateBy({ it.id }, { it.title })
                }
                is ResultOf.Error -> Unit
            }
        }
    }

    /**
     * Hands the mapper the three combined values plus whatever the archive map holds at this
     * moment.
     */
    private fun updateViewState(
        mobileEditionResult: EditionDomainResult,
        toggleSelection: EditionToggleSelection,
        toggleCoachMarkState: ToggleCoachMarkState
    ): EditionPageViewData {
        val editionPageContent = editionPageViewDataMapper(
            mobileEditionResult = mobileEditionResult,
            toggleSelection = toggleSelection,
            editionNameFromArchive = editionNameFromArchive,
            toggleCoachMarkState = toggleCoachMarkState
        )
        return editionPageContent
    }

    /**
     * The preference is saved before the coach mark is dismissed because both calls run in order
     * in one coroutine. The tracking call below runs synchronously, so it can fire before either
     * call finishes.
     */
    fun onToggleClick(toggleSelection: ToggleSelection) {
        val editionToggleSelection =
            toggleSelection.mapToEditionToggleSelection()
        launch {
            setPreferredEditionToggleStateUseCase(editionToggleSelection)
            dismissEditionToggleCoachMarkUseCase()
        }
        // Tracks the domain selection's enum name in lowercase.
        trackingManager.cnv.trackEditionToggleSelectionEvent(editionToggleSelection.name.lowercase())
    }

    // Without an id the currently selected edition is reselected, or the latest one when none is known.
    fun selectEdition(editionId: String? = null) {
        // firstOrNull suspends until the observed selection emits once. It yields null if that
        // flow completes without emitting.
        launch {
            (editionId ?: observeSelectedMobileEditionUseCase().firstOrNull()?.id)
                ?.let { setEditionToggleStateUseCase(it) }
                ?: setEditionToggleStateUseCase.selectLatestEdition()
        }
    }

    /**
     * Tracks the tap, closes the coach mark, then asks the consent use case. If it returns true,
     * the dialog is shown with the tapped edition. If it returns false, navigation is emitted
     * directly.
     */
    fun onClassicEditionClick(classicEdition: EditionViewData.ClassicEdition) {
        trackingManager.usabilla.trackUsabillaEvent("Classic Newspaper View")
        launch {
            // This launches its own coroutine, so the consent check does not wait for the
            // dismissal.
            onCoachMarkCloseClick()
            if (shouldAskUserConsentForLargeFileDownloadUseCase.invoke())
                _showLargeFileDownloadPermissionViewData.value =
                    LargeFileDownloadPermissionViewData.ShowDialog(classicEdition)
            else _navigateEvent.emit(EditionNavigateEvent.OpenClassicEdition(classicEdition))
        }
    }

    fun reloadCurrentEdition() {
        // selectEdition launches its own coroutine. Calling it with no id reselects the current
        // edition, or the latest one.
        launch { selectEdition() }
    }

    fun onAllowAlwaysLargeFileDownload(edition: EditionViewData.ClassicEdition) {
        launch {
            // Stores SKIP before emitting navigation. onAllowOnceLargeFileDownload stores ASK
            // instead.
            setUserConsentForLargeFileDownloadUseCase(LargeFileDownloadConsent.SKIP)
            _navigateEvent.emit(EditionNavigateEvent.OpenClassicEdition(edition))
        }
    }

    fun onAllowOnceLargeFileDownload(edition: EditionViewData.ClassicEdition) {
        launch {
            // Stores ASK, unlike onAllowAlwaysLargeFileDownload, and then navigates the same way.
            setUserConsentForLargeFileDownloadUseCase(LargeFileDownloadConsent.ASK)
            _navigateEvent.emit(EditionNavigateEvent.OpenClassicEdition(edition))
        }
    }

    fun onDismissLargeFileDownloadDialog() {
        _showLargeFileDownloadPermissionViewData.value = LargeFileDownloadPermissionViewData.Hide
    }

    fun onCoachMarkCloseClick() {
        // The dismissal runs only while the content is ShowContent. In any other content state
        // this call does nothing.
        if (viewState.value.editionPageContent is EditionPageContent.ShowContent) {
            launch {
                dismissEditionToggleCoachMarkUseCase()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters the observer added in init, so authentication changes no longer reach this
        // cleared view model.
        authenticationFlowHelper.removeObserver(::reloadCurrentEdition)
    }

    companion object
}

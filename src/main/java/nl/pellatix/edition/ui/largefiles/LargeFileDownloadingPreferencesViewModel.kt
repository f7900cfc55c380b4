/*
 * Keeps the state of the large-file download switch and saves the user's changes to it. On
 * creation it loads whether the switch is on into uiModel. Each toggle stores a consent derived
 * from the new checked value and then reloads the state from storage, so the UI shows what was
 * saved rather than the value that was tapped. Both the load and the save run as coroutines
 * started through the imported launch helper.
 */
package nl.pellatix.edition.ui.largefiles

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import nl.pellatix.domain.cnv.preferences.IsSwitchOnForLargeFilesDownloadUseCase
import nl.pellatix.domain.cnv.preferences.SetUserConsentForLargeFileDownloadUseCase
import nl.pellatix.domain.user.downloads.entity.LargeFileDownloadConsent
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.ScreenViewEvent
import nl.pellatix.edition.foundation.coroutines.launch

@HiltViewModel
class LargeFileDownloadingPreferencesViewModel @Inject constructor(
    private val isSwitchOnForLargeFilesDownloadUseCase: IsSwitchOnForLargeFilesDownloadUseCase,
    private val setUserConsentForLargeFileDownloadUseCase: SetUserConsentForLargeFileDownloadUseCase,
    private val trackingManager: TrackingManager
) : ViewModel() {

    /**
     * This holds default view data until the first load started in init completes.
     */
    private val _uiModel: MutableStateFlow<LargeFilesSwitchButtonViewData> = MutableStateFlow(LargeFilesSwitchButtonViewData())
    val uiModel = _uiModel.asStateFlow()

    init {
        shouldWarnUser()
    }

    // Reloads the switch state from the stored consent.
    private fun shouldWarnUser() = launch {
        _uiModel.value = LargeFilesSwitchButtonViewData(
            checked = isSwitchOnForLargeFilesDownloadUseCase()
        )
    }

    fun warnUser(checked: Boolean) {
        launch {
            val consent = LargeFileDownloadConsent.getConsent(checked)
            setUserConsentForLargeFileDownloadUseCase(consent)
            // The reload only runs after the consent write returns, so the switch matches the
            // stored value. If the write throws, the reload is skipped.
            shouldWarnUser()
        }
    }

    fun trackScreenViewEvent(): Boolean {
        return trackingManager.screenView.safeTrack(ScreenViewEvent.DigitalNewspaper())
    }

}

/*
 * Exposes the stored dark mode preference as LiveData and saves changes to it. The preference is
 * read from the use case only on the first access of darkModePreference. savePreference applies
 * the mode app-wide, persists it and updates the same LiveData.
 */
package nl.pellatix.edition.viewmodel.darkmodesettings

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import nl.pellatix.edition.domain.analytics.dispatcher.manager.TrackingManager
import nl.pellatix.edition.domain.analytics.dispatcher.tracker.screenview.ScreenViewEvent
import nl.pellatix.edition.domain.darkmodesettings.GetDarkModePreferenceUseCase
import nl.pellatix.edition.domain.darkmodesettings.SaveDarkModePreferenceUseCase

@HiltViewModel
class DarkModeSettingsViewModel @Inject constructor(
        private val saveDarkModePreferenceUseCase: SaveDarkModePreferenceUseCase,
        private val getDarkModePreferenceUseCase: GetDarkModePreferenceUseCase,
        private val trackingManager: TrackingManager,
) : ViewModel() {

    private val _darkModePreference = MutableLiveData<Int>()

    /**
     * This runs once and seeds the backing LiveData, so if savePreference ran before the first
     * read, that read replaces the value with whatever the use case then returns.
     */
    private val darkModePreferenceLazy = lazy {
        val darkModePreference = getDarkModePreferenceUseCase.execute()
        _darkModePreference.value = darkModePreference
        _darkModePreference
    }

    val darkModePreference: LiveData<Int>
        get() = darkModePreferenceLazy.value

    fun savePreference(newPreference: Int) {
        // The mode is applied globally before it is persisted, so the value is expected to be one
        // of the AppCompatDelegate night mode constants.
        AppCompatDelegate.setDefaultNightMode(newPreference)
        saveDarkModePreferenceUseCase.execute(newPreference)
        _darkModePreference.value = newPreference
    }

    fun trackScreenViewEvent() {
        // The event is passed as a lambda, so the tracking manager decides when to build it.
        trackingManager.screenView {
            ScreenViewEvent.DarkMode()
        }
    }
}

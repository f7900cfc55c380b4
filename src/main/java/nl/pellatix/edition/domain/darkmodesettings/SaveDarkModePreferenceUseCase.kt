/*
 * Saves a new dark mode preference and then reports the choice to analytics as a short text label.
 */
package nl.pellatix.edition.domain.darkmodesettings

import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import nl.pellatix.edition.domain.analytics.dispatcher.AnalyticsDispatcher
import nl.pellatix.edition.repositories.darkmodesettings.DarkmodePreferenceRepository
import unnamed.newDarkModeSettingEvent

class SaveDarkModePreferenceUseCase (
    private val darkmodePreferenceRepository: DarkmodePreferenceRepository,
    private val analyticsDispatcher: AnalyticsDispatcher
) {
    fun execute(newPreference: Int) {
        // The preference is saved before the event is sent, so it stays stored even if the
        // analytics call throws.
        darkmodePreferenceRepository.savePreference(newPreference)
        newDarkModeSettingEvent(
            analyticsDispatcher,
            when (newPreference) {
                MODE_NIGHT_NO -> "off"
                MODE_NIGHT_YES -> "on"
                else -> "auto"
            }
        )
    }
}

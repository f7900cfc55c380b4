/*
 * Reads the stored dark mode preference as an Int through DarkmodePreferenceRepository, with a
 * companion factory for callers that only hold a Context.
 */
package nl.pellatix.edition.domain.darkmodesettings

import android.content.Context
import nl.pellatix.edition.injection.HiltInjections
import nl.pellatix.edition.repositories.darkmodesettings.DarkmodePreferenceRepository

class GetDarkModePreferenceUseCase(
    private val darkmodePreferenceRepository: DarkmodePreferenceRepository
) {

    fun execute(): Int {
        return darkmodePreferenceRepository.getPreference()
    }

    companion object {
        /**
         * Gets the instance from HiltInjections, passing a selector that calls
         * getDarkModePreferenceUseCase.
         */
        fun getInstance(context: Context): GetDarkModePreferenceUseCase {
            return HiltInjections.getInstance(context) { it.getDarkModePreferenceUseCase() }
        }
    }
}

/*
 * Gathers the debug-facing storage handles from two sources into one injectable object. The two
 * onboarding settings are passed through unchanged from the onboarding repository. The edition
 * toggle coach mark flag is read and written through the preferences data source under one shared
 * key.
 */
package nl.pellatix.config.core.domain

import com.michaelflisar.materialpreferences.core.interfaces.StorageSetting
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import nl.pellatix.config.onboarding.OnboardingUserValuesRepository
import nl.pellatix.local.preferences.datasource.UserPreferencesDataSourceImpl
import javax.inject.Inject

class DebugStorageInteractor @Inject constructor(
    private val onboardingUserValuesRepository: OnboardingUserValuesRepository,
    private val userPreferencesDataSource: UserPreferencesDataSourceImpl
) {
    val bookmarkOnboardingWasHandled: StorageSetting<Boolean> = onboardingUserValuesRepository.bookmarkOnboardingWasHandled
    val articlePageVisitCounter: StorageSetting<Int> = onboardingUserValuesRepository.articlePageVisitCounter

    /**
     * Comparing with true turns any stored value other than true, including a null if the source
     * yields one, into false.
     */
    val editionToggleCoachMarkHidden: Flow<Boolean> = userPreferencesDataSource.getBoolean("edition_toggle_coachmark").map { it == true }

    /**
     * Writes under the same key that editionToggleCoachMarkHidden reads, so the two must stay in
     * step if the key changes.
     */
    suspend fun setCoachMarkHandledState(value: Boolean) {
        userPreferencesDataSource.setBoolean("edition_toggle_coachmark", value)
    }

}

/*
 * Keeps the edition toggle coach mark state as one boolean user preference, where true means Hide,
 * and exposes it as a flow.
 */
package nl.pellatix.edition.data.coachmark

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import nl.pellatix.data.datasource.UserPreferencesDataSource
import nl.pellatix.edition.domain.model.ToggleCoachMarkState

class EditionToggleCoachMarkRepository @Inject constructor(
    private val userPreferencesDataSource: UserPreferencesDataSource,
) {
    companion object {
        private const val PREF_KEY = "edition_toggle_coachmark"
    }

    val state: Flow<ToggleCoachMarkState> = userPreferencesDataSource.getBoolean(PREF_KEY)
        .map {
            // A missing (null) or false preference yields Show, so Show holds until Hide is
            // stored.
            if (it == true) ToggleCoachMarkState.Hide else ToggleCoachMarkState.Show
        }.distinctUntilChanged()

    suspend fun setValue(value: ToggleCoachMarkState) {
        userPreferencesDataSource.setBoolean(
            key = PREF_KEY,
            value = when (value) {
                ToggleCoachMarkState.Hide -> true
                ToggleCoachMarkState.Show -> false
            }
        )
    }
}

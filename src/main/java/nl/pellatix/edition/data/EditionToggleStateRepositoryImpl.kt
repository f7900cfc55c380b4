/*
 * Persists the edition toggle choice as the enum constant's name under one string preference key,
 * and reads it back as a flow that maps each emitted string to the enum.
 */
package nl.pellatix.edition.data

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import nl.pellatix.data.datasource.UserPreferencesDataSource
import nl.pellatix.edition.domain.repository.EditionToggleStateRepository
import nl.pellatix.edition.domain.usecase.EditionToggleSelection

@Singleton
class EditionToggleStateRepositoryImpl @Inject constructor(
    private val preferencesStorage: UserPreferencesDataSource,
) : EditionToggleStateRepository {

    // Falls back to the classic edition when no preference has been stored yet
    override fun getPreferredSelection(): Flow<EditionToggleSelection> =
        preferencesStorage.getString(CNV_TOGGLE_PREFERENCE_KEY)
            .map { selectionName -> selectionName ?: "Classic" }
            .map { selectionName -> EditionToggleSelection.valueOf(selectionName) }

    override suspend fun setPreferredSelection(preferredSelection: EditionToggleSelection) {
        // Stores the constant's name, which valueOf in getPreferredSelection turns back into the
        // enum; a stored string that matches no constant makes valueOf throw.
        preferencesStorage.setString(CNV_TOGGLE_PREFERENCE_KEY, preferredSelection.name)
    }

    companion object {
        private const val CNV_TOGGLE_PREFERENCE_KEY = "cnvTogglePreferenceKey"
    }
}

/*
 * Stores the user's preferred edition toggle selection, which is observed as a Flow and written
 * through a suspending setter.
 */
package nl.pellatix.edition.domain.repository

import kotlinx.coroutines.flow.Flow

import nl.pellatix.edition.domain.usecase.EditionToggleSelection

interface EditionToggleStateRepository {
    fun getPreferredSelection(): Flow<EditionToggleSelection>
    suspend fun setPreferredSelection(preferredSelection: EditionToggleSelection)
}

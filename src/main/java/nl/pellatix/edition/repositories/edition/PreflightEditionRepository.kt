/*
 * Loads a preflight edition by id and API key for observers.
 */
package nl.pellatix.edition.repositories.edition

import nl.pellatix.common.observer.Observable
import nl.pellatix.data.datamodel.Edition
import nl.pellatix.domain.RepositoryResult

interface PreflightEditionRepository : Observable {
    suspend fun getPreflightArchive(preflightId: String, apiKey: String): RepositoryResult<Edition>?
}

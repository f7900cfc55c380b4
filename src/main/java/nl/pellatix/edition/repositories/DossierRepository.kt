/*
 * Contract for fetching one page of results for a dossier, starting at an offset, wrapped in
 * RepositoryResult.
 */
package nl.pellatix.edition.repositories

import nl.pellatix.data.datamodel.DossierResults
import nl.pellatix.domain.RepositoryResult

interface DossierRepository {
    suspend fun fetchDossier(dossier: String, offset: Int): RepositoryResult<DossierResults>
}

/*
 * Contract for fetching the edition archive list, with the outcome wrapped in RepositoryResult.
 */
package nl.pellatix.edition.repositories

import nl.pellatix.data.datamodel.EditionArchiveItem
import nl.pellatix.domain.RepositoryResult

interface TabletEditionArchiveRepository {
    suspend fun downloadArchive(): RepositoryResult<List<EditionArchiveItem>>
}

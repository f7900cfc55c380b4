/*
 * Declares how one edition is obtained for a given archive item, returned as a RepositoryResult.
 */
package nl.pellatix.edition.repositories

import nl.pellatix.data.datamodel.Edition
import nl.pellatix.data.datamodel.EditionArchiveItem
import nl.pellatix.domain.RepositoryResult

interface TabletEditionRepository {
    suspend fun downloadArchive(editionArchiveItem: EditionArchiveItem): RepositoryResult<Edition>
}

/*
 * Declares the source that loads the list of archived edition records, reporting failure through
 * Result.
 */
package nl.pellatix.domain.eom.archive.repository

import nl.pellatix.domain.entity.MobileEditionInfo

interface EomArchiveRepository {
    suspend fun getArchive(): Result<List<MobileEditionInfo>>
}

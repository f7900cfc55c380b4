package nl.pellatix.edition.repositories.edition

import nl.pellatix.data.datamodel.Edition
import nl.pellatix.data.datamodel.EditionArchiveItem
import nl.pellatix.domain.RepositoryResult

/**
 * An edition repository that will load the edition from local if possible.
 */
interface CachingTabletEditionRepository {

	/**
	 * Returns a suspend function that does nothing until invoked, so the caller decides when and
	 * where the load runs.
	 */
	fun createEditionLoader(
		e: EditionArchiveItem,
		shouldCleanupEditionsOnDisk: Boolean = false
	): (suspend () -> RepositoryResult<Edition>)

	fun removeCache(e: EditionArchiveItem)
}

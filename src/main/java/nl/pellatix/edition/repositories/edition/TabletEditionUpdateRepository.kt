/*
 * Declares a suspend check for a newer or updated edition and a factory that builds the
 * implementation for one archive item.
 */
package nl.pellatix.edition.repositories.edition

import nl.pellatix.data.datamodel.EditionArchiveItem
import nl.pellatix.domain.RepositoryResult
import nl.pellatix.edition.repositories.TabletEditionArchiveRepository

interface TabletEditionUpdateRepository {
    companion object {
        /**
         * The editionService argument is passed on as the implementation's editionRepository.
         */
        fun newInstance(editionArchiveItem: EditionArchiveItem,
                editionService: CachingTabletEditionRepository,
                lastOpenedRepository: EotLastOpenedRepository,
                tabletEditionArchiveRepository: TabletEditionArchiveRepository
        ): TabletEditionUpdateRepository = TabletEditionUpdateRepositoryImpl(
                editionArchiveItem = editionArchiveItem,
                editionRepository = editionService,
                lastOpenedRepository = lastOpenedRepository,
                tabletEditionArchiveRepository = tabletEditionArchiveRepository)
    }

    /**
     * Suspends, and the answer arrives wrapped in a RepositoryResult.
     */
    suspend fun checkNewOrUpdatedEditionAvailable(): RepositoryResult<NewerEditionAvailable>
}

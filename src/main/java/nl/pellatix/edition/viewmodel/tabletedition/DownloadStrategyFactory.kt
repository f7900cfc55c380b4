/*
 * Declares the contract for building edition loaders: each factory method takes a coroutine
 * context and the repository for one source, and returns a DownloadStrategy. Callers assign
 * onReady, then call loadEdition, and receive the outcome through that callback rather than
 * through a return value.
 */
package nl.pellatix.edition.viewmodel.tabletedition

import kotlin.coroutines.CoroutineContext

import nl.pellatix.data.datamodel.Edition
import nl.pellatix.data.datamodel.EditionArchiveItem
import nl.pellatix.domain.RepositoryResult
import nl.pellatix.edition.repositories.edition.CachingTabletEditionRepository
import nl.pellatix.edition.repositories.edition.DraftEditionRepository
import nl.pellatix.edition.repositories.edition.PreflightEditionRepository

interface DownloadStrategyFactory {
    interface DownloadStrategy {
        /**
         * Receives each loaded result. The implementations declare it lateinit, so it must be
         * assigned before any load reports back.
         */
        var onReady: (RepositoryResult<Edition>) -> Unit

        suspend fun loadEdition(forceLoad: Boolean)
    }

    fun createDefaultStrategy(
        coco: CoroutineContext,
        editionArchiveItem: EditionArchiveItem,
        cachingTabletEditionRepository: CachingTabletEditionRepository
    ): DownloadStrategy

    fun createDraftStrategy(
        coco: CoroutineContext,
        preflightId: String,
        draftEditionRepository: DraftEditionRepository
    ): DownloadStrategy

    fun createPreflightStrategy(
        coco: CoroutineContext,
        preflightId: String,
        apiKey: String,
        preflightEditionRepository: PreflightEditionRepository
    ): DownloadStrategy

}

/*
 * Implements three ways to obtain an Edition, and each one reports through onReady. The default
 * strategy awaits a cached loader inline. The draft strategy forwards repository notifications
 * once monitoring starts. The preflight strategy fetches in a separately launched coroutine.
 * Because delivery goes through a callback, loadEdition may return before any result arrives.
 */
package nl.pellatix.edition.viewmodel.tabletedition

import com.q42.tolbaaken.Tolbaaken

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import nl.pellatix.data.datamodel.Edition
import nl.pellatix.data.datamodel.EditionArchiveItem
import nl.pellatix.domain.RepositoryResult
import nl.pellatix.edition.repositories.edition.CachingTabletEditionRepository
import nl.pellatix.edition.repositories.edition.DraftEditionRepository
import nl.pellatix.edition.repositories.edition.PreflightEditionRepository

sealed class EditionDownloadStrategy : DownloadStrategyFactory.DownloadStrategy {

    class DefaultStrategy(
        private val coco: CoroutineContext,
        private val editionArchiveItem: EditionArchiveItem,
        private val cachingTabletEditionRepository: CachingTabletEditionRepository,
    ): EditionDownloadStrategy(
    ) {
        override lateinit var onReady: (RepositoryResult<Edition>) -> Unit

        /**
         * The loader is created once per strategy, so a forced reload reuses the same loader after
         * the cache entry is removed.
         */
        private val loader = cachingTabletEditionRepository.createEditionLoader(editionArchiveItem)
        private fun onValue(value: RepositoryResult<Edition>) {
            Tolbaaken.log { "onValue: $value" }
            onReady(value)
        }

        override suspend fun loadEdition(forceLoad: Boolean) {
            if (forceLoad) {
                cachingTabletEditionRepository.removeCache(editionArchiveItem)
            }
            // This runs inside the caller's coroutine, so onReady fires before loadEdition
            // returns.
            onValue(loader())
        }
    }

    class DraftStrategy(
        private val coco: CoroutineContext,
        private val preflightId: String,
        private val repo: DraftEditionRepository
    ): EditionDownloadStrategy(

    ) {
        override lateinit var onReady: (RepositoryResult<Edition>) -> Unit

        private var listenerRef: (() -> Unit)? = null

        init {
            // The observer is registered at construction, so onReady must be assigned before the
            // repository first notifies.
            repo.addObserver(::repoObserver)
        }

        private fun repoObserver(){
            // A null currentValue is dropped, so the observer only passes on actual results.
            repo.currentValue?.let(onReady)
        }

        override suspend fun loadEdition(forceLoad: Boolean) {
            listenerRef = repo.startMonitoring(preflightId)
        }

    }

    class PreflightStrategy(
        private val coco: CoroutineContext,
        private val preFlightId: String,
        private val apiKey: String,
        private val repo: PreflightEditionRepository
    ): EditionDownloadStrategy(
    ) {
        override lateinit var onReady: (RepositoryResult<Edition>) -> Unit

        private var job: Job? = null

        override suspend fun loadEdition(forceLoad: Boolean) {
            // This launches in a fresh scope on coco and returns at once. A null fetch result
            // never reaches onReady.
            job = CoroutineScope(coco).launch {
                val result =  repo.getPreflightArchive(preFlightId, apiKey)
                result?.let(onReady)
            }
        }

    }

}

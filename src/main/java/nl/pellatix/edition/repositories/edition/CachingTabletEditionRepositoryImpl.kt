/*
 * Loads an edition from its per-item cache when one exists, and otherwise downloads the archive
 * and stores it in that cache. createEditionLoader returns a suspend function, and the work only
 * runs when that function is invoked. Each successful load is reported to analytics. When the
 * caller asks for it, a background job on a single-thread dispatcher then removes caches for other
 * items and makes the loaded edition locally available.
 */
package nl.pellatix.edition.repositories.edition

import com.q42.tolbaaken.Tolbaaken
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import nl.pellatix.data.datamodel.Edition
import nl.pellatix.data.datamodel.EditionArchiveItem
import nl.pellatix.domain.RepositoryResult
import nl.pellatix.edition.repositories.CacheToolFactory
import nl.pellatix.edition.repositories.TabletEditionRepository
import nl.pellatix.edition.repositories.analytics.AnalyticsStateRepository
import nl.pellatix.edition.repositories.analytics.onEditionLoaded
import nl.pellatix.edition.repositories.article.TabletEditionContentRepository

internal class CachingTabletEditionRepositoryImpl(
	private val analyticsScopeRepo: AnalyticsStateRepository,
	private val tabletEditionContentRepository: TabletEditionContentRepository,
	private val cacheToolFactory: CacheToolFactory<EditionArchiveItem, Edition>,
	private val tabletEditionRepository: TabletEditionRepository,
): CachingTabletEditionRepository {

	/**
	 * A single worker thread runs the cleanup jobs started by ensureEditionCached one at a time,
	 * so two of them never overlap.
	 */
	private val editionDownloadDispatcher = Executors
		.newSingleThreadExecutor()
		.asCoroutineDispatcher()

	private suspend fun download(
		item: EditionArchiveItem,
		repository: TabletEditionRepository,
		shouldCleanupEditionsOnDisk: Boolean,
	): RepositoryResult<Edition> {
		Tolbaaken.log("Edition download function, create cacheTool for item: $item")
		val cacheTool = cacheToolFactory.newCacheTool(item)
		Tolbaaken.log("Loading from cache/downloading + caching ")


		// A cached edition skips the network entirely. Only a downloaded result goes through
		// postProcess, which stores it in the cache.
		return (
			cacheTool.loadIfExists()?.let { RepositoryResult.ofSuccess(it)} ?:
			repository.downloadArchive(item).postProcess { cacheTool.storeInCache(it) }
		).also { Tolbaaken.log("Ensures item cached for edition: $it") }
		.also { result ->
			val edition = result.transform { edition, _ -> edition }
			if (edition != null ){
				analyticsScopeRepo.onEditionLoaded(edition)

				if (shouldCleanupEditionsOnDisk) {
					ensureEditionCached(item, edition)
				}
			}
		}

	}

	private suspend fun ensureEditionCached(
		editionArchiveItem: EditionArchiveItem,
		edition: Edition
	) {

		Tolbaaken.log("Launching coroutine to ensure edition cache")
		// launch returns immediately, so download does not wait for this job. Removing other
		// caches and then making this edition available run in that order on the single download
		// thread.
		CoroutineScope(editionDownloadDispatcher).launch {
			Tolbaaken.log("Launched coroutine to ensure edition cache")
			tabletEditionContentRepository.removeEditionCachesForItemsOtherThan(
				editionArchiveItem
			)
			tabletEditionContentRepository.makeLocallyAvailable(editionArchiveItem, edition)
		}
	}

	override fun removeCache(e: EditionArchiveItem) {
		cacheToolFactory.newCacheTool(e).deleteCache()
	}

	override fun createEditionLoader(
		e: EditionArchiveItem,
		shouldCleanupEditionsOnDisk: Boolean
	): (suspend () -> RepositoryResult<Edition>) {
		return createDownloadFunction(tabletEditionRepository, e, shouldCleanupEditionsOnDisk)
	}

	private fun createDownloadFunction(
		repo: TabletEditionRepository,
		item: EditionArchiveItem,
		shouldCleanupEditionsOnDisk: Boolean
	): (suspend () -> RepositoryResult<Edition>) {
		// Nothing is loaded until the returned lambda is invoked, and each invocation repeats the
		// cache check or the download.
		return { download(item, repo, shouldCleanupEditionsOnDisk)}
	}
}

/*
 * Wraps another archive repository and adds a cache around its download. The wrapped result goes
 * first through postProcess, which is handed the cache store, and then through recover, which is
 * handed the cache load.
 */
package nl.pellatix.edition.repositories

import nl.pellatix.data.datamodel.EditionArchiveItem
import nl.pellatix.domain.RepositoryResult

class TabletEditionArchiveRepositoryCacheWrapper(
    private val wrapped: TabletEditionArchiveRepository,
    private val cacheTool: CacheTool<List<EditionArchiveItem>>
) : TabletEditionArchiveRepository {

    override suspend fun downloadArchive(): RepositoryResult<List<EditionArchiveItem>> {
        // Because recover comes after postProcess, a list loaded from cache by recover is never
        // passed back to storeInCache.
        return wrapped.downloadArchive()
            .postProcess { storeInCache(it) }
            .recover { loadCached() }
    }

    private fun loadCached(): List<EditionArchiveItem> {
        return cacheTool.loadFromCache()
    }

    private fun storeInCache(archive: List<EditionArchiveItem>) {
        cacheTool.storeInCache(archive)
    }
}

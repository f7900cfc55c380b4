/*
 * Fetches the edition archive through the injected API, running the call on the supplied
 * dispatcher so the caller's coroutine is not blocked.
 */
package nl.pellatix.edition.data.eom.archive

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.withContext
import nl.pellatix.domain.entity.MobileEditionInfo
import nl.pellatix.domain.eom.archive.repository.EomArchiveRepository
import nl.pellatix.network.api.edition.FetchEomArchiveApi

class EomArchiveRepositoryImpl(
    private val eomArchiveDataSource: FetchEomArchiveApi,
    private val dispatcher: CoroutineContext,
) : EomArchiveRepository {

    override suspend fun getArchive(): Result<List<MobileEditionInfo>> {
        // withContext suspends until the fetch finishes and hands back its Result unchanged,
        // failures included.
        return withContext(dispatcher) {
            eomArchiveDataSource.fetchEditionArchive()
        }
    }
}

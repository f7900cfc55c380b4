/*
 * Fetches the list of edition archive items through DownloadArchiveApi. The call runs inside
 * RepositoryResult.runInRepositoryScope on the injected coroutine context, and its outcome comes
 * back as a RepositoryResult.
 */
package nl.pellatix.edition.repositories

import nl.pellatix.data.datamodel.EditionArchiveItem
import nl.pellatix.domain.RepositoryResult
import nl.pellatix.network.runRetrofitCall
import nl.pellatix.network.api.edition.DownloadArchiveApi
import kotlin.coroutines.CoroutineContext

internal class TabletEditionArchiveRepositoryHttp(
    private val coco: CoroutineContext,
    private val contentApi: DownloadArchiveApi
) : TabletEditionArchiveRepository {

    override suspend fun downloadArchive(): RepositoryResult<List<EditionArchiveItem>> {
        return RepositoryResult.runInRepositoryScope(coco) {
            // The !! makes a null call result throw a NullPointerException inside the scope block
            // rather than return null.
            contentApi.runRetrofitCall {
                it.downloadArchive()
            }!!
        }
    }
}

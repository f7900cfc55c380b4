/*
 * Downloads one edition by fetching the file at the archive item's url through DownloadEditionApi.
 * The call runs inside RepositoryResult.runInRepositoryScope on the injected coroutine context.
 */
package nl.pellatix.edition.repositories

import nl.pellatix.data.datamodel.Edition
import nl.pellatix.data.datamodel.EditionArchiveItem
import nl.pellatix.domain.RepositoryResult
import nl.pellatix.network.runRetrofitCall
import nl.pellatix.network.api.edition.DownloadEditionApi
import kotlin.coroutines.CoroutineContext

internal class TabletEditionRepositoryImpl(
    private val coco: CoroutineContext,
    private val api: DownloadEditionApi
) : TabletEditionRepository {

    override suspend fun downloadArchive(editionArchiveItem: EditionArchiveItem): RepositoryResult<Edition> {
        return RepositoryResult.runInRepositoryScope(coco) {
            // As with the archive list, a null call result becomes a NullPointerException through
            // the !! instead of being returned.
            api.runRetrofitCall {
                it.downloadFile(editionArchiveItem.url)
            }!!
        }
    }
}

/*
 * Decides whether the edition on screen has a republished version or has been replaced by a newer
 * edition, using the downloaded archive and the stored last-opened edition id. The public check
 * runs the decision on coco and wraps the outcome in a RepositoryResult. The private check holds
 * all the branching. It records the id of a completely new edition, so that edition is reported
 * only once.
 */
package nl.pellatix.edition.repositories.edition

import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext
import nl.pellatix.data.datamodel.EditionArchiveItem
import nl.pellatix.domain.RepositoryResult
import nl.pellatix.edition.repositories.TabletEditionArchiveRepository

internal class TabletEditionUpdateRepositoryImpl(
    private val coco: CoroutineContext = Dispatchers.IO,
    private val editionArchiveItem: EditionArchiveItem,
    private val editionRepository: CachingTabletEditionRepository,
    private val lastOpenedRepository: EotLastOpenedRepository,
    private val tabletEditionArchiveRepository: TabletEditionArchiveRepository,
) : TabletEditionUpdateRepository {

    /**
     * Without an override, coco is Dispatchers.IO, so the archive download and the id lookups run
     * on that dispatcher.
     */
    override suspend fun checkNewOrUpdatedEditionAvailable(): RepositoryResult<NewerEditionAvailable> {
        return RepositoryResult.runInRepositoryScope(coco) {
            checksForNewOrUpdatedEditionAvailable()
        }
    }

    private suspend fun checksForNewOrUpdatedEditionAvailable(): NewerEditionAvailable {
        // When the transformed archive is null or empty, maxByOrNull yields null and the result
        // falls back to UpToDate for the current item.
        return tabletEditionArchiveRepository.downloadArchive()
            .transform { archiveItems, _ -> archiveItems }
            ?.maxByOrNull { it.issueDate }
            ?.let { latestEditionArchiveItemFound ->
                val latestEditionOpenedIsLatest = latestEditionArchiveItemFound.id == lastOpenedRepository.getLastOpenedEditionId()
                val currentEditionUpToDate = latestEditionArchiveItemFound.id == editionArchiveItem.id
                val updatePublishedAfterDownloadDate =
                    latestEditionArchiveItemFound.publicationTime > editionArchiveItem.publicationTime

                // The branch order matters. The same id with a later publicationTime means the
                // shown edition was republished, and this wins even if it is also the last opened.
                // Example: shown A at 100 and latest A at 150 gives EditionUpdateAvailable.
                if (currentEditionUpToDate && updatePublishedAfterDownloadDate) {
                    NewerEditionAvailable.EditionUpdateAvailable(item = latestEditionArchiveItemFound)
                } else if (latestEditionOpenedIsLatest) {
                    NewerEditionAvailable.UpToDate(
                        item = latestEditionArchiveItemFound
                    )
                } else if (updatePublishedAfterDownloadDate) {
                    // Storing the id sends the next check for the same latest edition into the
                    // last-opened branch, which returns UpToDate. So CompletelyNewEditionAvailable
                    // is reported once per edition.
                    lastOpenedRepository.storeLatestOpenedEditionId(latestEditionArchiveItemFound.id)
                    NewerEditionAvailable.CompletelyNewEditionAvailable(item = latestEditionArchiveItemFound)
                } else {
                    NewerEditionAvailable.UpToDate(
                        item = latestEditionArchiveItemFound
                    )
                }
            } ?: NewerEditionAvailable.UpToDate(item = editionArchiveItem)
    }
}

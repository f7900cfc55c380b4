/*
 * Contract for on-device edition storage: checking an archive item's assets are complete,
 * suspending while fetching one, and pruning other editions.
 */
package nl.pellatix.edition.repositories.article

import nl.pellatix.data.datamodel.Edition
import nl.pellatix.data.datamodel.EditionArchiveItem

interface EditionFileSystem {
    fun areAllAssetsDownloaded(editionArchiveItem: EditionArchiveItem): Boolean

    suspend fun makeLocallyAvailable(item: EditionArchiveItem, edition: Edition)

    fun clearOldEditions(editionToRetain: EditionArchiveItem)
}

/*
 * Defines the contract for storing edition content on a tablet: making archive items available
 * locally, checking that, clearing caches and resolving edition and article assets, with a
 * companion that fetches the instance from the Hilt component.
 */
package nl.pellatix.edition.repositories.article

import android.content.Context
import android.net.Uri

import nl.pellatix.data.datamodel.Edition
import nl.pellatix.data.datamodel.EditionArchiveItem
import nl.pellatix.edition.injection.HiltInjections

interface TabletEditionContentRepository {
    suspend fun makeLocallyAvailable(item: EditionArchiveItem, edition: Edition)
    fun isLocallyAvailable(item: EditionArchiveItem): Boolean
    fun onConsentStringChanged()
    fun cleanAppCache()
    fun getEditionAsset(uri: Uri): EditionAsset
    /**
     * storagePath is nullable, so implementations must handle an article with no stored location.
     */
    fun getArticleAsset(
        url: String,
        prefix: String,
        storagePath: String?
    ): EditionAsset

    /**
     * Remove disk caches for all [EditionArchiveItem]s except for the given edition
     */
    suspend fun removeEditionCachesForItemsOtherThan(edition: EditionArchiveItem)

    companion object {
        /**
         * Get the implementation of this interface
         */
        fun getInstance(context: Context): TabletEditionContentRepository =
            HiltInjections.getInstance(context) { it.tabletEditionContentRepository() }
    }
}

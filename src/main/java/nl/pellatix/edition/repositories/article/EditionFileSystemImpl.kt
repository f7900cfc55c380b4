/*
 * Downloads the resources of one edition into local storage, either as a single edition zip or
 * asset by asset, and tracks whether that download is complete. In per-asset mode, the edition's
 * teaser maps are walked to collect resource locators, and each locator is fetched through the
 * asset locator. Each fetched article is then parsed as JSON, and the nested resources it names
 * are fetched too. A marker file is written only after every fetch has succeeded.
 * areAllAssetsDownloaded reads that marker or the zip file to skip repeat work, and
 * clearOldEditions prunes sibling edition directories.
 */
package nl.pellatix.edition.repositories.article

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

import java.io.File
import java.io.IOException

import javax.inject.Inject

import nl.pellatix.data.datamodel.Edition
import nl.pellatix.data.datamodel.EditionArchiveItem
import nl.pellatix.edition.domain.editionviewer.toResource

import okio.buffer
import okio.source

class EditionFileSystemImpl @Inject constructor(
    private val useZip: Boolean = false,
    private val fileRoot: EditionResourceLocator.StorageRoot,
    private val assetLocator: AssetLocator
) : EditionFileSystem {

    /**
     * Built once on first use and shared by every article parse.
     */
    private val mapAdapter: JsonAdapter<Map<*, *>> by lazy {
        Moshi.Builder().build().adapter(Map::class.java)
    }

    private suspend fun ensureEditionCachedNoZip(editionArchiveItem: EditionArchiveItem, edition: Edition) {
        if (areAllAssetsDownloaded(editionArchiveItem)) {
            Tolbaaken.log(TolbaakenLogLevel.Debug) { "Edition is already marked as cached, not downloading" }
            return
        }

        Tolbaaken.log(TolbaakenLogLevel.Debug) { "Start edition cache [no-zip]" }

        try {

            // Locators from the same edition can repeat, so one asset may be requested more than
            // once.
            getAssetsFromEdition(editionArchiveItem, edition).forEach { editionAsset ->
                assetLocator.getEditionAsset(editionAsset)
                    .makeLocallyAvailable()
                val collectArticleResource = mutableListOf<EditionResourceLocator>()
                extractArticleResources(editionArchiveItem, editionAsset, collectArticleResource)
                collectArticleResource.forEach {
                    assetLocator.getEditionAsset(it)
                        .makeLocallyAvailable()
                }
            }
        } catch (e: EditionAsset.PrefetchException) {
            // Returning here skips markAllAssetsDownloaded, so an interrupted download stays
            // unmarked and is retried on the next call.
            Tolbaaken.log(TolbaakenLogLevel.Debug, e) { "Error while getting assets, terminating download: ${e.message}" }
            return
        }

        markAllAssetsDownloaded(editionArchiveItem)
    }

    private suspend fun ensureEditionCachedZip(editionArchiveItem: EditionArchiveItem) {
        val remoteEditionZip = editionArchiveItem.toResource(fileRoot)
        val zipAsset = assetLocator.getEditionAsset(remoteEditionZip)

        if (logFileStorage) {
            Tolbaaken.log(TolbaakenLogLevel.Debug) { "Downloading edition for archive: $editionArchiveItem" }
        }
        // The whole stream is copied out, so the zip asset is read end to end.
        zipAsset.toAssetFileDescriptor().createInputStream().use {
            it.copyTo(MemoryOutputStream)
        }
    }

    private suspend fun extractArticleResources(
        editionArchiveItem: EditionArchiveItem,
        editionResourceLocator: EditionResourceLocator, nestedAssets: MutableList<EditionResourceLocator>
    ) {
        // Only article resources carry JSON with nested resource entries; every other locator adds
        // nothing to nestedAssets.
        if (editionResourceLocator.isArticleResource() == false) {
            return
        }

        if (logFileStorage) {
            Tolbaaken.log(TolbaakenLogLevel.Debug) { "Extracting resources from articleAsset" }
        }
        assetLocator.getEditionAsset(editionResourceLocator)
            .toAssetFileDescriptor()
            .createInputStream()
            .use {
                // A parse failure is logged and swallowed, so this article contributes only the
                // entries added before the failure, and the caller keeps going.
                try {
                    val json = mapAdapter.fromJson(it.source().buffer())
                    json?.walkAllValues { map ->
                        map.toEditionResource(editionArchiveItem)?.also {
                            nestedAssets += it
                        }
                    }
                } catch (e: IOException) {
                    Tolbaaken.log(TolbaakenLogLevel.Debug) { "Error getting nested resources: ${e.message}" }
                }
            }

    }

    /**
     * The marker is created only when the cache directory already exists; if it does not, nothing
     * is written and the edition still reads as not fully downloaded.
     */
    private fun markAllAssetsDownloaded(editionArchiveItem: EditionArchiveItem) {
        val editionLocation = EditionResourceLocator.ofEditionZip(fileRoot, editionArchiveItem)
        val editionDir = editionLocation.cachePath

        // An empty marker file flags the edition directory as completely cached
        if (editionDir.isDirectory) {
            // The marker name carries the publication time, e.g. a time value of 1700 gives
            // "_complete-1700", so a republished edition with a new time needs a new marker.
            val markerFile = File(editionDir, "_complete-${editionArchiveItem.publicationTime.time}")
            if (!markerFile.exists()) {
                Tolbaaken.log(TolbaakenLogLevel.Debug) { "Creating marker file '$markerFile'" }
                markerFile.createNewFile()
            }
        }
    }

    /**
     * An existing zip file wins first; otherwise a cache directory counts only with its marker,
     * and a non-directory at that path counts as present whenever it exists.
     */
    override fun areAllAssetsDownloaded(editionArchiveItem: EditionArchiveItem): Boolean {
        val editionZip = EditionResourceLocator.ofEditionZip(fileRoot, editionArchiveItem).zipPath
        if (editionZip.exists() && editionZip.isFile) {
            // the edition zip is already present
            return true
        }

        val editionLocation = EditionResourceLocator.ofEditionZip(fileRoot, editionArchiveItem)
        val editionDir = editionLocation.cachePath

        Tolbaaken.log(TolbaakenLogLevel.Debug) { "areAllAssetsDownloaded ${editionDir.exists()};${editionDir.isDirectory} -> '$editionDir' " }

        if (editionDir.isDirectory) {
            val markerFile = File(editionDir, "_complete-${editionArchiveItem.publicationTime.time}")
            Tolbaaken.log(TolbaakenLogLevel.Debug) { "areAllAssetsDownloaded ${markerFile.exists()} -> '$markerFile' " }
            return markerFile.exists()
        } else {
            return editionDir.exists()
        }
    }

    override fun clearOldEditions(editionToRetain: EditionArchiveItem) {
        // The edition directories are siblings under the parent of the retained edition's cache
        // path.
        val editionDir = EditionResourceLocator.ofEditionZip(fileRoot, editionToRetain).cachePath.parentFile ?: return
        // Matching is by name prefix, so with id "abc" both "abc" and "abc-2" survive; plain files
        // are never deleted.
        val editionsToDelete = editionDir.listFiles { file ->
            file.isDirectory && !file.name.startsWith(editionToRetain.id)
        } ?: return
        Tolbaaken.log(TolbaakenLogLevel.Debug) { "Files to delete: ${editionsToDelete.toList()}" }
        editionsToDelete.forEach { it.deleteRecursively() }
    }

    override suspend fun makeLocallyAvailable(item: EditionArchiveItem, edition: Edition) {
        Tolbaaken.log(TolbaakenLogLevel.Debug) { "making edition locally available: $item useZip: $useZip" }
        if (useZip) {
            ensureEditionCachedZip(item)
        } else {
            ensureEditionCachedNoZip(item, edition)
        }

    }

    private fun Map<*, *>.toEditionResource(editionArchiveItem: EditionArchiveItem): EditionResourceLocator? {
        val zipFile = EditionResourceLocator.ofEditionZip(
            fileRoot,
            editionArchiveItem
        )
        // Entries without string "url" and "storagePath" values are not resources and yield null;
        // "_type" is optional.
        val resourceUrl = this["url"] as? String ?: return null
        val storagePath = this["storagePath"] as? String ?: return null
        val type = this["_type"] as? String

        return EditionResourceLocator.ofZippedResource(
            parent = zipFile,
            remoteUri = resourceUrl,
            path = storagePath,
            type = type
        )
    }

    /**
     * Visits maps pre-order: the map itself first, then maps nested in its values, including maps
     * held directly inside collections. A collection that sits inside another collection is not
     * entered, so maps inside it are never visited.
     */
    private fun Map<*, *>.walkAllValues(block: (Map<*, *>) -> Unit): Unit {
        block(this)
        values.forEach {
            when (it) {
                is Map<*, *> -> it.walkAllValues(block)
                is Collection<*> -> it.filterIsInstance<Map<*, *>>().forEach {
                    it.walkAllValues(block)
                }
            }
        }
    }

    /**
     * Every map anywhere under each teaser is tried as a resource, so the list keeps document
     * order and may hold duplicates.
     */
    private fun getAssetsFromEdition(
        editionArchiveItem: EditionArchiveItem,
        edition: Edition
    ): List<EditionResourceLocator> {
        val assets = mutableListOf<EditionResourceLocator>()
        edition.forAllTeasers() {
            it.walkAllValues {
                it.toEditionResource(editionArchiveItem)?.also {
                    assets += it
                }
            }
        }
        return assets
    }

    /**
     * Teasers come from every page of every section, plus each section's top-bar teaser and
     * balcony; entries that are not maps, and null levels, are skipped.
     */
    private fun Edition.forAllTeasers(block: (Map<*, *>) -> Unit): Unit {
        sections?.forEach { section ->
            section.pages?.forEach { page ->
                page.teasers?.forEach { teaser ->
                    if (teaser is Map<*, *>) {
                        block(teaser)
                    }
                }
            }
            section.topBar?.run {
                (teaser as? Map<*, *>)?.let(block)
            }
            section.topBar?.run {
                (balcony as? Map<*, *>)?.let(block)
            }
        }
    }

}

/*
 * Manages on-disk edition content for the tablet app. It expires cached files, force-deletes
 * caches, delegates downloads and availability checks to EditionFileSystem, and resolves article
 * assets through AssetLocator. Asset lookups build an EditionResourceLocator, either from a URL or
 * by decoding a Uri, and pass it to AssetLocator. Cache expiry runs in a coroutine launched on the
 * injected context. It walks edition-cache depth first, so directories emptied by expired children
 * are removed in the same pass.
 */
package nl.pellatix.edition.repositories.article

import android.net.Uri

import com.q42.tolbaaken.Tolbaaken

import java.io.File
import java.util.UUID

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.io.deleteRecursively

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import nl.pellatix.data.datamodel.Edition
import nl.pellatix.data.datamodel.EditionArchiveItem
import nl.pellatix.domain.RepositoryResult

class TabletEditionContentRepositoryImpl(
    private val cacheDir: File,
    private val filesDir: File,
    private val storageRoot: EditionResourceLocator.StorageRoot,
    private val coco: CoroutineContext,
    private val editionFileSystem: EditionFileSystem,
    private val assetLocator: AssetLocator
) : TabletEditionContentRepository {

    // Removes cached files older than 48 hours and empty directories
    private fun checkShouldDelete(file: File) {
        // 48 hours is 172,800,000 ms, so a file expires when its lastModified is earlier than now
        // minus that amount.
        val expiryTimeMs = System.currentTimeMillis() - 48 * 60 * 60 * 1000L
        Tolbaaken.debug { "Time until expiry: ${expiryTimeMs - file.lastModified()}" }
        when {
            // Files are tested first, so the empty-directory branch only ever sees directories.
            file.isFile && file.lastModified() < expiryTimeMs -> deleteFile(file)
            isEmptyDir(file) -> deleteFile(file)
            logFileStorage -> Tolbaaken.debug { "Retaining: ${file.absolutePath}" }
        }
    }

    private fun deleteFile(file: File) {
        if (logFileStorage) {
            Tolbaaken.debug { "Delete file: ${file.absolutePath}" }
        }
        file.delete()
    }

    override fun cleanAppCache() {
        if (logFileStorage) {
            Tolbaaken.debug { "Expiring cache" }
        }
        // Names are matched by substring, so any name containing .pdf qualifies; matching
        // directories are skipped below.
        val filesToDeletePatterns = listOf("mobileEditionArticles.json", ".pdf")
        // The call returns at once, and the deletion runs in a new scope on coco that the caller
        // neither waits for nor cancels.
        CoroutineScope(coco).launch {
            cacheDir.listFiles()
                ?.filter { file ->
                    filesToDeletePatterns.any { pattern ->
                        file.name.contains(pattern)
                    }
                }
                ?.forEach {
                    if (it.isFile) {
                        deleteFile(it)
                    }
                }
            Tolbaaken.debug { "Deleting expired files in ${File(filesDir, "edition-cache")}" }
            // The edition-cache root itself also goes through checkShouldDelete and is removed if
            // it ends up empty.
            deleteCacheRecursively(File(filesDir, "edition-cache"))
        }
    }

    override suspend fun makeLocallyAvailable(item: EditionArchiveItem, edition: Edition) {
        Tolbaaken.debug { "makeLocallyAvailable item: $item" }
        val error = RepositoryResult.runInRepositoryScope(coroutineContext) {
            editionFileSystem.makeLocallyAvailable(item, edition)
        }.transform { _, e -> e }
        if (error != null) {
            Tolbaaken.warn(error) { "Error in downloadEdition ${error.message}" }
        }
    }

    override fun onConsentStringChanged() {
        if (logFileStorage) {
            Tolbaaken.debug { "force deleting cache" }
        }
        // Unlike cleanAppCache, this removes everything regardless of age, synchronously on the
        // calling thread.
        File(cacheDir, "delete-on-startup").deleteRecursively()
        File(filesDir, "edition-cache").deleteRecursively()
    }

    override fun getArticleAsset(url: String, prefix: String, storagePath: String?): EditionAsset =
        EditionResourceLocator.EditionZip(storageRoot, prefix, url, "zxxx")
            .let {
                EditionResourceLocator.EditionContentResourceLocator(
                    it,
                    storagePath ?: Uri.parse(url).lastPathSegment ?: UUID.randomUUID().toString(),
                    url,
                    null
                )
            }
            .let { this.getEditionAsset(it) }

    override fun getEditionAsset(uri: Uri): EditionAsset =
        EditionResourceLocator.decode(uri)
            .let { assetLocator.getEditionAsset(it) }

    fun getEditionAsset(resourceLocator: EditionResourceLocator): EditionAsset =
        assetLocator.getEditionAsset(resourceLocator)

    override fun isLocallyAvailable(item: EditionArchiveItem): Boolean =
        editionFileSystem.areAllAssetsDownloaded(item)

    override suspend fun removeEditionCachesForItemsOtherThan(edition: EditionArchiveItem) {
        editionFileSystem.clearOldEditions(edition)
    }

    private fun isEmptyDir(file: File): Boolean =
        file.isDirectory && file.list().isNullOrEmpty()

    private fun deleteCacheRecursively(file: File) {
        // listFiles returns null for plain files, which ends the recursion; children are handled
        // before their parent.
        file.listFiles()?.forEach {
            deleteCacheRecursively(it)
        }
        checkShouldDelete(file)
    }
}

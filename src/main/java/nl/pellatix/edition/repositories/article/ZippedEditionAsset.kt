/*
 * Opens one named asset of an edition as an AssetFileDescriptor. toAssetFileDescriptor builds a
 * path under cacheRoot and passes openAsFileDescriptorOrOpenAs a block with two sources. If
 * zipFile is an existing regular file, the block reads the asset from that zip. Otherwise it
 * downloads the asset from remoteAssetUrl through the repository and opens the stream against that
 * same cache path. Download failures are logged when logFileInfo is set, then rethrown.
 */
package nl.pellatix.edition.repositories.article

import android.content.res.AssetFileDescriptor

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel

import java.io.File

import nl.pellatix.edition.repositories.DownloadArticleRepository

/**
 * Models an asset inside a zipped edition on disk or online
 */
 data class ZippedEditionAsset(
    val zipFile: File,
    private val cacheRoot: File,
    private val assetName: String,
    private val remoteAssetUrl: String,
    private val api: DownloadArticleRepository
) : EditionAsset {

    override suspend fun toAssetFileDescriptor(): AssetFileDescriptor {
        val cachePath = File(cacheRoot, assetName)

        if (logFileInfo) {
            Tolbaaken.logger?.let { logger ->
                Tolbaaken.log(logger, null, "ZippedEditionFile zipFile: $zipFile cachePath: $cachePath", null, TolbaakenLogLevel.Debug)
            }
        }

        // The block chooses the source by checking the zip path. A directory or a missing path
        // counts as no zip, so the asset is fetched online instead.
        return cachePath.openAsFileDescriptorOrOpenAs {
            zipFile.let { file ->
                if (file.exists() && file.isFile) openZipped() else openUnzipped()
            }
        }
    }

    fun openZipped() = EditionZipFile(zipFile).getAssetFileDescriptorForAsset(assetName)

    /**
     *  Download a single file from the given URL and cache it at the correct place in the content directory structure
     */
    suspend fun openUnzipped(): AssetFileDescriptor {
        return try {
            val cachePath = File(cacheRoot, assetName)
            val response = api.downloadArticleFileRaw(remoteAssetUrl, false)
            val stream = response.byteStream().buffered()
            stream.openAsFileDescriptor(cachePath)
        }
        catch (e: Exception) {
            if (logFileInfo) {
                Tolbaaken.logger?.let { logger ->
                    Tolbaaken.log(logger, null, "Error downloading $this, ${e.message}", null, TolbaakenLogLevel.Debug)
                }
            }
            // Rethrown so the caller still sees the failure; the log entry only records it and
            // does not swallow the exception.
            throw e
        }
    }
}

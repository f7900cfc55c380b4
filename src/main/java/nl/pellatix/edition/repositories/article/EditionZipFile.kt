/*
 * Opens a zip archive on disk and returns file descriptors for entries inside it, logging each
 * lookup when logFileInfo is set.
 */
package nl.pellatix.edition.repositories.article

import android.content.res.AssetFileDescriptor

import com.q42.tolbaaken.Tolbaaken

import java.io.File
import java.io.FileNotFoundException

internal class EditionZipFile(storagePath: File) {
    private val path = storagePath.absolutePath
    private val zipFile = ZipResourceFile(storagePath.absolutePath)

    fun getAssetFileDescriptorForAsset(assetPath: String): AssetFileDescriptor {
        if (logFileInfo) Tolbaaken.logger.d("Opening asset in zip: $path, asset: $assetPath")
        // The exact-name filter only feeds the debug log below and plays no part in the lookup.
        val debugZipEntryRO = zipFile.allEntries.filter { it.mFileName == assetPath }
        if (logFileInfo) Tolbaaken.logger.d("found zip entry: $debugZipEntryRO")

        // A null descriptor becomes FileNotFoundException listing every entry, so callers never
        // get null.
        return zipFile.getAssetFileDescriptor(assetPath) ?: throw FileNotFoundException(
            "Asset $assetPath not found in $path. Available resources: ${zipFile.allEntries}"
        )
    }
}

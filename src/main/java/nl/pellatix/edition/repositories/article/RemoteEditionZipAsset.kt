/*
 * Supplies an edition asset backed by a remote zip: toAssetFileDescriptor hands
 * openAsFileDescriptorOrOpenAs the local path plus openArchiveZip as the block to run instead.
 */
package nl.pellatix.edition.repositories.article

import android.content.res.AssetFileDescriptor

import java.io.BufferedInputStream
import java.io.File

import nl.pellatix.edition.repositories.DownloadRepository

internal data class RemoteEditionZipAsset(
    private val editionZipUri: String,
    private val localZipPath: File,
    private val api: DownloadRepository
) : EditionAsset {

    override suspend fun toAssetFileDescriptor(): AssetFileDescriptor = localZipPath.openAsFileDescriptorOrOpenAs { openArchiveZip() }

    /**
     * Downloads the edition zip and opens it as a file descriptor at [localZipPath].
     */
    suspend fun openArchiveZip(): AssetFileDescriptor {
        // The raw response stream is buffered before it is written out, so reads happen in chunks.
        val zipStream: BufferedInputStream = api.downloadFileRaw(editionZipUri).byteStream().buffered()
        return zipStream.openAsFileDescriptor(localZipPath)
    }
}

package nl.pellatix.edition.repositories.article

import android.content.res.AssetFileDescriptor
import android.os.ParcelFileDescriptor
import android.system.ErrnoException
import android.system.OsConstants
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import com.q42.tolbaaken.TolbaakenLogger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.UnknownHostException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import nl.pellatix.edition.repositories.DownloadArticleRepository
import nl.pellatix.edition.repositories.DownloadRepository

/**
 * A single asset within the edition.
 */
interface EditionAsset {
    /**
     * Ensure that the resource is locally available on disk, without
     * returning a direct [AssetFileDescriptor]. The asset is read completely and
     * its bytes are discarded.
     *
     * @throws PrefetchException The host could not be resolved, there is no space
     * left on the device to store the asset, or the asset could not be made available.
     */
    @Throws(PrefetchException::class)
    suspend fun makeLocallyAvailable() {
        try {
            // The debug line is emitted only when logFileInfo is set, while errors below are
            // logged whenever a logger is present.
            if (logFileInfo) {
                Tolbaaken.logger?.let { logger ->
                    Tolbaaken.log(logger, null, "Ensuring local availability of $this", null, TolbaakenLogLevel.Debug)
                }
            }
            // Reading the whole stream is what forces the asset onto disk; the bytes themselves
            // are dropped, so memory use stays at the buffer size whatever the asset's length.
            toAssetFileDescriptor().createInputStream().use { input ->
                input.buffered().copyTo(MemoryOutputStream)
            }
        } catch (exception: Exception) {
            if (exception is CancellationException) throw exception
            // The direct cause is inspected, or the exception itself when it has none; anything
            // nested deeper is not matched and ends up logged instead.
            when (val error: Throwable = exception.cause ?: exception) {
                is UnknownHostException -> throw PrefetchException(cause = error)
                is IOException -> {
                    val nativeError = error.cause as? ErrnoException
                    // Out of space is recognised only when the IOException wraps an ErrnoException
                    // carrying ENOSPC; any other I/O failure falls through to the log.
                    if (nativeError?.errno == OsConstants.ENOSPC)
                        throw PrefetchException(cause = error)
                }
            }
            // Every other failure is logged and then reported to callers as a PrefetchException.
            Tolbaaken.logger?.let { logger ->
                Tolbaaken.log(
                    logger,
                    null,
                    "Error in makeLocallyAvailable: ${exception.message}",
                    exception,
                    TolbaakenLogLevel.Error
                )
            }
            throw PrefetchException(cause = exception)
        }
    }

    /**
     * Retrieve an [AssetFileDescriptor] to the locally cached edition asset file.
     *
     * @return An [AssetFileDescriptor] that points to a local file.
     */
    suspend fun toAssetFileDescriptor(): AssetFileDescriptor

    // Use createEditionZipFile(...) to get an asset for the main zipped edition file.
    // Use createZippedEditionFile(...) to get an asset for a file located inside the
    // edition zip file.

    /**
     * Creates an asset representing the "edition.zip" file.
     *
     * @param editionBundleUrl The URL of the remote edition bundle.
     * @param localZipPath A [File] pointing to the local path in the cache folder where the
     * .zip file should be located.
     * @param api The API endpoint from which a remote file may be downloaded
     * @return An [EditionAsset] for the edition zip file.
     */
    companion object {
        fun createEditionZipFile(editionBundleUrl: String, localZipPath: File, api: DownloadRepository): EditionAsset {
            return RemoteEditionZipAsset(editionBundleUrl, localZipPath, api)
        }

        /**
         * Creates an asset representing a file inside the edition's zip file.
         *
         * @param zipFile The edition zip file
         * @param cacheRoot The edition cache directory
         * @param assetName The asset within the edition.zip file to retrieve
         * @param remoteAssetUrl The URL from which a remote asset is downloaded
         * @param api The API endpoint from which a remote file may be downloaded
         * @return An [EditionAsset] for the file inside the zip.
         */
        fun createZippedEditionFile(
            zipFile: File,
            cacheRoot: File,
            assetName: String,
            remoteAssetUrl: String,
            api: DownloadArticleRepository
        ): EditionAsset {
            return ZippedEditionAsset(zipFile, cacheRoot, assetName, remoteAssetUrl, api)
        }
    }

    /**
     * Shared singleton sink: it keeps no state, so concurrent prefetches can write to it without
     * interfering.
     */
    private object MemoryOutputStream : OutputStream() {
        override fun write(b: Int) {
            // Discards all bytes; only reading the input matters.
        }
    }

    /**
     * Always carries the underlying cause, so handlers can tell a resolution failure from a full
     * disk.
     */
    class PrefetchException(cause: Throwable) : Exception(cause)
}

internal val logFileInfo = true

/**
 * Copies this stream into cacheLocation and returns a read-only descriptor for it. The input stream
 * is always closed; on IOException the partial file is deleted and the error rethrown.
 */
internal suspend fun InputStream.openAsFileDescriptor(cacheLocation: File): AssetFileDescriptor {
    if (logFileInfo) "Ensuring parent dirs".d()
    cacheLocation.parentFile?.mkdirs()

    if (logFileInfo) "Creating file".d()
    cacheLocation.createNewFile()

    if (logFileInfo) "Open outputStream".d()
    val outputStream = FileOutputStream(cacheLocation)
    if (logFileInfo) "In coroutine, copying content".d()
    try {
        use { it.copyToAllAndFlush(outputStream) }

        if (logFileInfo) "Closing outputs".d()
        // Runs on the caller's own context, so the close happens outside the IO dispatcher used
        // for copying.
        withContext(coroutineContext) { outputStream.close() }
    } catch (e: IOException) {
        if (logFileInfo) "Error downloading file: ${e.message}".d(e)
        // Removes a partly written file so a later call does not treat it as a valid cache.
        cacheLocation.delete()

        throw e
    }

    if (logFileInfo) "Returning FD".d()
    return ParcelFileDescriptor.open(cacheLocation, ParcelFileDescriptor.MODE_READ_ONLY).asAssetFileDescriptor()
}

/**
 * A cache file counts only if it exists and is non-empty, so an empty file left by an earlier
 * failure makes block run again.
 */
internal suspend fun File?.openAsFileDescriptorOrOpenAs(block: suspend () -> AssetFileDescriptor): AssetFileDescriptor =
    if (this != null && exists() && length() > 0L) {
        if (logFileInfo) "File exists size: ${length()}, returning fd of the cache-file (${this.absolutePath})".d()
        ParcelFileDescriptor.open(this, ParcelFileDescriptor.MODE_READ_ONLY).asAssetFileDescriptor()
    } else {
        block()
    }

private fun ParcelFileDescriptor.asAssetFileDescriptor(): AssetFileDescriptor {
    // Length is reported as unknown, so readers must read until end of stream rather than rely on
    // a size.
    val length = AssetFileDescriptor.UNKNOWN_LENGTH
    return AssetFileDescriptor(this, 0, length)
}

private suspend fun InputStream.copyToAllAndFlush(
        out1: OutputStream,
        out2: OutputStream? = null,
        bufferSize: Int = DEFAULT_BUFFER_SIZE,
): Long = withContext(Dispatchers.IO) {
    if (logFileInfo) "copying to multiple streams".d()

    var bytesCopied: Long = 0
    val buffer = ByteArray(bufferSize)
    var bytes = read(buffer)
    // read returns -1 only at end of stream; a 0-byte read loops again.
    while (bytes >= 0) {
        if (logFileInfo) "read $bytes bytes".d()
        if (logFileInfo) "total bytes: $bytesCopied".d()
        out1.write(buffer, 0, bytes)
        out2?.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
    }

    if (logFileInfo) "Flushing streams".d()

    // Flushing both outputs before returning ensures the caller sees every copied byte once it
    // closes them.
    out1.flush()
    out2?.flush()

    if (logFileInfo) "Stream finished, copied: $bytesCopied bytes".d()

    bytesCopied
}

internal fun String.d(throwable: Throwable? = null) = Tolbaaken.d(this, throwable)

internal fun TolbaakenLogger?.d(message: String) {
    this?.let { Tolbaaken.log(it, null, message, null, TolbaakenLogLevel.Debug) }
}

package nl.pellatix.edition.repositories.article

import android.content.res.AssetFileDescriptor
import android.os.ParcelFileDescriptor
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private val logFileInfo = true

/**
 * Copies the stream into cacheLocation and returns a read-only descriptor for it. The input stream
 * is always closed; on IOException the partial file is deleted and the error rethrown.
 */
internal suspend fun openAsFileDescriptor(input: InputStream, cacheLocation: File): AssetFileDescriptor {
    if (logFileInfo) "Ensuring parent dirs".d()
    cacheLocation.parentFile?.mkdirs()

    if (logFileInfo) "Creating file".d()
    cacheLocation.createNewFile()

    if (logFileInfo) "Open outputStream".d()
    val outputStream = FileOutputStream(cacheLocation)
    if (logFileInfo) "In coroutine, copying content".d()
    try {
        input.use { it.copyToAllAndFlush(outputStream) }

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

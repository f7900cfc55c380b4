/*
 * Parses the zip's end record and central directory once, when the object is built, into entries
 * that hold the byte offset where each entry's data begins. getAssetFileDescriptor then opens the
 * file read-only and describes that range. All reads are offset arithmetic on little-endian
 * buffers.
 */
package nl.pellatix.edition.repositories.article

import android.content.res.AssetFileDescriptor
import android.os.ParcelFileDescriptor

import java.io.File
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Reads the directory of a zip file so that an entry stored without compression can be handed out
 * as a descriptor onto its bytes inside the zip, without unpacking it. A compressed entry has no
 * such byte range and gives no descriptor.
 */
internal class ZipResourceFile(zipFileName: String) {

    /** One entry of the zip's central directory. */
    class ZipEntryRO(
        val mFileName: String,
        val mMethod: Int,
        val mOffset: Long,
        val mCompressedLength: Long,
    ) {
        override fun toString() = mFileName
    }

    private val file = File(zipFileName)

    /**
     * Read eagerly in the constructor. use closes the file even when parsing throws, and a broken
     * or non-zip file makes construction fail.
     */
    val allEntries: List<ZipEntryRO> = RandomAccessFile(file, "r").use { readEntries(it) }

    /**
     * A read-only descriptor for [assetPath], or null when the zip has no such entry or stores it
     * compressed.
     */
    fun getAssetFileDescriptor(assetPath: String): AssetFileDescriptor? {
        // With duplicate names the first entry wins; for a stored entry the compressed length is
        // its full data length.
        val entry = allEntries.firstOrNull { it.mFileName == assetPath && it.mMethod == METHOD_STORED } ?: return null
        // Each call opens a new descriptor, which the caller must close.
        val descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        return AssetFileDescriptor(descriptor, entry.mOffset, entry.mCompressedLength)
    }

    private fun readEntries(zip: RandomAccessFile): List<ZipEntryRO> {
        val end = findEndOfCentralDirectory(zip)
        val entryCount = end.getShort(10).toInt() and 0xffff
        // Start of the central directory, masked so values above 2^31 stay positive.
        var position = end.getInt(16).toLong() and 0xffffffffL
        return List(entryCount) {
            val header = read(zip, position, CENTRAL_HEADER_SIZE)
            check(header.getInt(0) == CENTRAL_HEADER_SIGNATURE) { "Broken zip directory in $file" }
            val method = header.getShort(10).toInt() and 0xffff
            val compressedLength = header.getInt(20).toLong() and 0xffffffffL
            val nameLength = header.getShort(28).toInt() and 0xffff
            val extraLength = header.getShort(30).toInt() and 0xffff
            val commentLength = header.getShort(32).toInt() and 0xffff
            val localHeaderOffset = header.getInt(42).toLong() and 0xffffffffL
            val name = String(read(zip, position + CENTRAL_HEADER_SIZE, nameLength).array(), Charsets.UTF_8)
            // Skip the fixed header and its three variable fields: with a 9-byte name and no extra
            // or comment, the next header is 55 bytes on.
            position += CENTRAL_HEADER_SIZE + nameLength + extraLength + commentLength

            val local = read(zip, localHeaderOffset, LOCAL_HEADER_SIZE)
            // The data offset uses the local header's own name and extra lengths, which may differ
            // from the central header's: at 100 with a 9-byte name and 4 extra bytes, data starts
            // at 143.
            val dataOffset = localHeaderOffset + LOCAL_HEADER_SIZE +
                (local.getShort(26).toInt() and 0xffff) + (local.getShort(28).toInt() and 0xffff)
            ZipEntryRO(name, method, dataOffset, compressedLength)
        }
    }

    /** The end record sits in the last 22 bytes plus at most a 64 KiB comment. */
    private fun findEndOfCentralDirectory(zip: RandomAccessFile): ByteBuffer {
        // Only the tail can hold the record: a 1,000-byte file is searched whole, a larger one
        // only in its last 65,557 bytes.
        val searchLength = minOf(zip.length(), (END_RECORD_SIZE + 0xffff).toLong()).toInt()
        val tail = read(zip, zip.length() - searchLength, searchLength)
        // Scanning backwards makes the record nearest the end win.
        for (index in searchLength - END_RECORD_SIZE downTo 0) {
            if (tail.getInt(index) == END_RECORD_SIGNATURE) {
                tail.position(index)
                // The slice makes offsets count from the record's start, and the order is set
                // again because a slice starts big-endian.
                return tail.slice().order(ByteOrder.LITTLE_ENDIAN)
            }
        }
        throw IllegalStateException("$file is not a zip file")
    }

    private fun read(zip: RandomAccessFile, position: Long, length: Int): ByteBuffer {
        val bytes = ByteArray(length)
        zip.seek(position)
        zip.readFully(bytes)
        return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
    }

    private companion object {
        const val METHOD_STORED = 0
        const val END_RECORD_SIGNATURE = 0x06054b50
        const val END_RECORD_SIZE = 22
        const val CENTRAL_HEADER_SIGNATURE = 0x02014b50
        const val CENTRAL_HEADER_SIZE = 46
        const val LOCAL_HEADER_SIZE = 30
    }
}

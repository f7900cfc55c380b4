/*
 * Reverses Base64-then-gzip text packing in one call.
 */
package nl.pellatix.common

import android.util.Base64
import java.util.zip.GZIPInputStream

/** Texts that are sent as Base64 of their gzip bytes. */
object Zip {
    /**
     * Reads the result as UTF-8; bad Base64 or non-gzip input throws.
     */
    fun decodeZipText(encoded: String): String =
        GZIPInputStream(Base64.decode(encoded, Base64.DEFAULT).inputStream()).bufferedReader().use { it.readText() }
}

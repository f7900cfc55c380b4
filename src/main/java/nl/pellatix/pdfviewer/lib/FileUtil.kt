package nl.pellatix.pdfviewer.lib

import java.io.File
import java.io.FileInputStream
import java.io.IOException

object FileUtil {
    /**
     * Gets the contents of a [File] as a [String].
     */
    @Throws(IOException::class)
    fun readFileToString(file: File): String {
        // The buffer is sized from the file length truncated to Int, so files over 2 GB get a
        // wrong size.
        val data = ByteArray(file.length().toInt())

        FileInputStream(file).use {
            // A single read call is assumed to fill the whole buffer; the count it returns is not
            // checked.
            it.read(data)
        }

        // Decodes with the platform default charset.
        return String(data)
    }
}

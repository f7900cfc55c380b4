// Stand-in for the PSPDFKit PDF SDK (not served): an opened PDF file. The renderer is not rebuilt;
// the page size is read from the file's first page box.
package com.pspdfkit.document

import android.util.SizeF
import java.io.File
import java.io.IOException

class PdfDocument(file: File) {
    private val pageSize: SizeF

    init {
        val text = file.readBytes().toString(Charsets.ISO_8859_1)
        // Only a plain-text /MediaBox is found, unlike PSPDFKit, which also parses compressed
        // object streams.
        val box = MEDIA_BOX.find(text) ?: throw IOException("No page in ${file.name}")
        val (left, bottom, right, top) = box.destructured.toList().map { it.toFloat() }
        pageSize = SizeF(right - left, top - bottom)
    }

    /** The size of a page in PDF points; every page has the size of the first. */
    fun getPageSize(pageIndex: Int): SizeF = pageSize

    private companion object {
        val MEDIA_BOX = Regex("""/MediaBox\s*\[\s*(-?[\d.]+)\s+(-?[\d.]+)\s+(-?[\d.]+)\s+(-?[\d.]+)\s*]""")
    }
}

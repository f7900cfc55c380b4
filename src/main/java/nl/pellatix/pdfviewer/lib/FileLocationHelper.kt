/*
 * Joins the save directory's absolute path and a reference's publication id into file-system path
 * strings.
 */
package nl.pellatix.pdfviewer.lib

import java.io.File

import nl.pellatix.domain.cnv.pdf.data.enity.PdfReference

object FileLocationHelper {

    fun getZipFileLocation(pdfSaveLocation: File, pdfReference: PdfReference): String {
        return pdfSaveLocation.absolutePath + "/" + pdfReference.publicationId
    }

    fun getUnarchiveDirectoryLocation(pdfSaveLocation: File, pdfReference: PdfReference): String {
        // For example, id "a.zip" under "/s" gives "/s/a", while an id without that suffix is used
        // unchanged.
        return pdfSaveLocation.absolutePath + "/" + pdfReference.publicationId.removeSuffix(".zip")
    }


}

package nl.pellatix.pdfviewer.lib.domain.pdfdelete

import nl.pellatix.domain.cnv.pdf.data.enity.PdfReference
import nl.pellatix.domain.cnv.pdf.data.enity.ServerApiVersion

/**
 * Model representing the deleted pdf files and indication of the files which are available.
 */
sealed class PdfDeleteResponse {

    /**
     * Response indicating all pdf's which are deleted and available.
     *
     * @property deletedList
     * the deleted List of [PdfReference]s.
     * @property availableList
     * the current available List of [PdfReference]s.
     */
    data class DeletedList(
        val deletedList: List<PdfReference>,
        val availableList: List<PdfReference>
    ) : PdfDeleteResponse()

    /**
     * Response indicating the pdf server api version is incompatible with
     * the current Api [apiVersionSdk].
     */
    data class InvalidServerApiVersion(
        val apiVersionSdk: ServerApiVersion,
        val apiVersionPdfReference: ServerApiVersion,
        val pdfReference: PdfReference
    ) : PdfDeleteResponse()

    /**
     * Response when unable to delete the received [pdfReference].
     */
    data class UnableToDeleteError(
        val pdfReference: PdfReference,
        val throwable: Throwable
    ) : PdfDeleteResponse()

    /**
     * Response indicating an invalid status occurred.
     */
    data class InvalidStatusOccurred(
        val throwable: Throwable
    ) : PdfDeleteResponse()
}

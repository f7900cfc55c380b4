/*
 * Failure cases of deleting a pdf; each carries its Throwable, and being sealed lets a when over
 * them be exhaustive.
 */
package nl.pellatix.pdfviewer.lib.domain.pdfdelete

import nl.pellatix.domain.cnv.pdf.data.enity.PdfReference
import nl.pellatix.domain.cnv.pdf.data.enity.ServerApiVersion

/**
 * All possible error responses when deleting a pdf.
 */
sealed class PdfDeleteErrorResponse {
    /**
     * Keeps both API versions with the reference so a handler can report the mismatch.
     */
    data class InvalidServerApiVersion(
        val throwable: Throwable,
        val apiVersionSdk: ServerApiVersion,
        val apiVersionPdfReference: ServerApiVersion,
        val pdfReference: PdfReference
    ) : PdfDeleteErrorResponse()

    /**
     * Holds only the cause, with no pdf reference.
     */
    data class InvalidStatusOccurred(
        val throwable: Throwable
    ) : PdfDeleteErrorResponse()

    /**
     * Pairs the cause with the reference that could not be removed.
     */
    data class RemovalFailed(
        val throwable: Throwable,
        val reference: PdfReference
    ) : PdfDeleteErrorResponse()
}

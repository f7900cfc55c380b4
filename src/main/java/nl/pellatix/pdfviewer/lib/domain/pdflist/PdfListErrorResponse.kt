/*
 * A sealed error type for a failed PDF list request in which every variant exposes its throwable.
 * Data-class equality also compares the private serverUrl, pdfReference and sdkServerApiVersion
 * fields, so two errors with the same throwable can still differ.
 */
package nl.pellatix.pdfviewer.lib.domain.pdflist

import nl.pellatix.domain.cnv.pdf.data.enity.PdfReference
import nl.pellatix.domain.cnv.pdf.data.enity.ServerApiVersion

sealed class PdfListErrorResponse {
    abstract val throwable: Throwable
    data class CannotAccessServer(override val throwable: Throwable, private val serverUrl: String) : PdfListErrorResponse()
    data class InvalidStatusOccurred(override val throwable: Throwable) : PdfListErrorResponse()
    data class ServerApiVersionMismatch(override val throwable: Throwable, private val pdfReference: PdfReference, private val sdkServerApiVersion: ServerApiVersion) : PdfListErrorResponse()
}

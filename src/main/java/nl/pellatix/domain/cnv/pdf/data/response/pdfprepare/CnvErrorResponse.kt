/*
 * Models the failures a PDF preparation step can report as a closed set of variants. Each variant
 * carries the underlying throwable, and most also carry the affected PdfReference plus context
 * such as credentials, an API version or disk space figures. Because the class is sealed, a when
 * over it can be exhaustive without an else branch.
 */
package nl.pellatix.domain.cnv.pdf.data.response.pdfprepare

import nl.pellatix.domain.cnv.pdf.data.enity.PdfCredentials
import nl.pellatix.domain.cnv.pdf.data.enity.PdfReference
import nl.pellatix.domain.cnv.pdf.data.enity.ServerApiVersion

sealed class CnvErrorResponse {
    /**
     * Every variant must supply the cause, so callers can log or rethrow it without first matching
     * the subtype.
     */
    abstract val throwable: Throwable

    /**
     * This is the only variant that carries no PdfReference.
     */
    data class InvalidStatusOccurred(
        override val throwable: Throwable
    ) : CnvErrorResponse()

    data class ServerApiVersionMismatch(
        override val throwable: Throwable,
        val pdfReference: PdfReference,
        val sdkServerApiVersion: ServerApiVersion,
    ) : CnvErrorResponse()

    data class DownloadFailed(
        override val throwable: Throwable,
        val reference: PdfReference,
    ) : CnvErrorResponse()

    data class UnzippingFailed(
        override val throwable: Throwable,
        val reference: PdfReference,
    ) : CnvErrorResponse()

    data class RemovalFailed(
        override val throwable: Throwable,
        val reference: PdfReference,
    ) : CnvErrorResponse()

    data class PaymentRequiredError(
        override val throwable: Throwable,
        val pdfReference: PdfReference,
        val pdfCredentials: PdfCredentials
    ) : CnvErrorResponse()

    data class UserUnauthorisedError(
        override val throwable: Throwable,
        val pdfReference: PdfReference,
        val pdfCredentials: PdfCredentials
    ) : CnvErrorResponse()

    /**
     * Both figures are plain Int values, and nothing here checks that the required amount exceeds
     * the available one.
     */
    data class NotEnoughDiskSpace(
        override val throwable: Throwable,
        val reference: PdfReference,
        val diskSpaceRequired: Int,
        val diskSpaceAvailable: Int
    ) : CnvErrorResponse()
}

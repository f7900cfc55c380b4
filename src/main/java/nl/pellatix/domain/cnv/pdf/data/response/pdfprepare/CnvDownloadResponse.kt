package nl.pellatix.domain.cnv.pdf.data.response.pdfprepare

import nl.pellatix.domain.cnv.pdf.data.enity.PdfCredentials
import nl.pellatix.domain.cnv.pdf.data.enity.PdfReference
import nl.pellatix.domain.cnv.pdf.data.enity.ServerApiVersion

/**
 * Class that represents the response of an ongoing CNV download of a PDF.
 */
@Deprecated(message = "")
sealed class CnvDownloadResponse {

    /**
     * Class that represents a PDF which is available to open.
     *
     * @property pdfReference the reference of the CNV PDF
     */
    data class Pdf(val pdfReference: PdfReference) : CnvDownloadResponse()

    /**
     * Class that represents a PDF which is currently downloaded.
     *
     * @property pdfReference the reference of the CNV PDF
     * @property percentage the download status (percentage) of the PDF.
     */
    data class Update(
        val pdfReference: PdfReference,
        val percentage: Float
    ) : CnvDownloadResponse()

    /**
     * Class that represents a download that was cancelled.
     *
     * @property pdfReference the reference of the CNV PDF
     */
    data class DownloadCancelled(val pdfReference: PdfReference) : CnvDownloadResponse()

    /**
     * Class that represents an error during download of a PDF.
     *
     * @property pdfReference the reference of the CNV PDF
     * @property pdfCredentials the client specific credentials for fetching the PDF
     * @property throwable the reference of the failed call to download the PDF
     */
    data class PaymentRequiredError(
        val pdfReference: PdfReference,
        val pdfCredentials: PdfCredentials,
        val throwable: Throwable
    ) : CnvDownloadResponse()

    /**
     * Class that represents an error during download of a PDF.
     *
     * @property pdfReference the reference of the CNV PDF
     * @property pdfCredentials the client specific credentials for fetching the PDF
     * @property throwable the reference of the failed call to download the PDF
     */
    data class UserUnauthorisedError(
        val pdfReference: PdfReference,
        val pdfCredentials: PdfCredentials,
        val throwable: Throwable
    ) : CnvDownloadResponse()

    /**
     * Class that represents an error during unzipping of a PDF.
     *
     * @property pdfReference the reference of the CNV PDF
     * @property throwable the reference of the failed call to unzip the PDF
     *
     */
    data class FailedToUnzipError(
        val pdfReference: PdfReference,
        val throwable: Throwable
    ) : CnvDownloadResponse()

    /**
     * Class that represents an error during invalid status code response.
     *
     * @property throwable the reference to the failed call where status was invalid
     */
    data class InvalidStatusError(val throwable: Throwable) : CnvDownloadResponse()

    /**
     * Class that represents an error where the server API version does not match the one supported by the SDK.
     *
     * @property pdfReference the reference of the CNV PDF
     * @property supportedSdkServerApiVersion the server API version supported by the SDK
     * @property throwable the reference to the failed call
     */
    data class ServerApiVersionMismatchError(
        val pdfReference: PdfReference,
        val supportedSdkServerApiVersion: ServerApiVersion,
        val throwable: Throwable
    ) : CnvDownloadResponse()

    /**
     * Class that represents an error during the removal of the zip after successful unzipping.
     *
     * @property pdfReference the reference of the CNV PDF
     * @property throwable the reference of the failed call to remove the zip
     *
     */
    data class FailedToRemoveZipError(
        val pdfReference: PdfReference,
        val throwable: Throwable
    ) : CnvDownloadResponse()

    /**
     * Class that represents an error indicating there is not enough disk space.
     *
     * @property pdfReference the reference of the CNV PDF
     * @property throwable the reference of the failed call that discovered there was not enough disk space
     * @property diskSpaceRequired the required disk space
     * @property diskSpaceAvailable the available disk space
     *
     */
    data class NotEnoughDiskSpaceError(
        val pdfReference: PdfReference,
        val throwable: Throwable,
        val diskSpaceRequired: Int,
        val diskSpaceAvailable: Int
    ) : CnvDownloadResponse()

    /**
     * Class that represents an error during download of a PDF.
     *
     * @property pdfReference the reference of the CNV PDF
     * @property throwable the reference of the failed call
     */
    data class FailedToDownloadError(
        val pdfReference: PdfReference,
        val throwable: Throwable
    ): CnvDownloadResponse()
}

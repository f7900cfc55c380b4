/*
 * Deprecated listener that receives the results of PDF preparation, cancellation, listing,
 * deletion and analytics attachment, with its own success or error method for each operation.
 */
package nl.pellatix.pdfviewer.lib.domain.api

import nl.pellatix.domain.cnv.pdf.data.enity.PdfReference
import nl.pellatix.domain.cnv.pdf.data.response.pdfprepare.CnvErrorResponse
import nl.pellatix.pdfviewer.lib.domain.pdfanalytics.PdfAnalyticsErrorResponse
import nl.pellatix.pdfviewer.lib.domain.pdfdelete.PdfDeleteErrorResponse
import nl.pellatix.pdfviewer.lib.domain.pdflist.PdfListErrorResponse

@Deprecated("")
interface PdfViewerCallback {

    fun onPdfPrepared(pdfReference: PdfReference)

    fun onPdfPrepareUpdate(pdfReference: PdfReference, percentagePrepared: Float)

    fun onPdfDownloadCancelled(pdfReference: PdfReference)

    fun onPrepareErrorOccurred(prepareErrorResponse: CnvErrorResponse)

    fun onAnalyticsAttachedErrorOccurred(analyticsErrorResponse: PdfAnalyticsErrorResponse)

    fun onAvailablePdfListRetrieved(pdfList: List<PdfReference>)

    fun onListErrorOccurred(pdfListErrorResponse: PdfListErrorResponse)

    fun onDeleteErrorOccurred(pdfDeleteErrorResponse: PdfDeleteErrorResponse)

    /**
     * Receives both the removed references and the references still on disk, so the caller can
     * refresh its list without asking again.
     */
    fun onPdfsDeleted(pdfsDeletedList: List<PdfReference>, pdfsAvailableOnDiskList: List<PdfReference>)

}

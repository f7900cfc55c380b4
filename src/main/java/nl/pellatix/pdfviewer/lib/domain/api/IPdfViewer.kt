package nl.pellatix.pdfviewer.lib.domain.api

import android.content.Intent
import nl.pellatix.domain.cnv.pdf.data.enity.PdfCredentials
import nl.pellatix.domain.cnv.pdf.data.enity.PdfReference
import nl.pellatix.domain.cnv.pdf.data.response.pdfprepare.CnvDownloadResponse
import nl.pellatix.pdfviewer.lib.domain.model.PdfSdkInfo
import nl.pellatix.pdfviewer.lib.domain.pdfintent.PdfReferenceNotPreparedException

interface IPdfViewer {

    /**
     * The callback receives the download response for this reference; cancelPdfPreparations stops
     * preparations in progress.
     */
    fun preparePdf(pdfReference: PdfReference, pdfCredentials: PdfCredentials, callback: ((CnvDownloadResponse) -> Unit))

    fun cancelPdfPreparations()

    fun getAvailablePdfList()

    /**
     * Get the Intent which you can use to start a new activity to show the retrieved PDF
     * @throws PdfReferenceNotPreparedException
     */
    @Throws(PdfReferenceNotPreparedException::class)
    fun getIntentForShow(pdfReference: PdfReference): Intent

    /**
     * Every PDF whose reference is not in the list is removed; an empty list therefore deletes all
     * of them.
     */
    fun deleteAllPdfsAsideFromGivenList(pdfReferenceList: List<PdfReference>)

    /**
     * get the PdfSdkInfo object
     */
    val sdkInfo: PdfSdkInfo get() = PdfSdkInfo()

    /**
     * Set the path to the directory with assets that shall be loaded into the library to show.
     * @param path the path where the bundle is stored within your assets directory, or null
     */
    fun setArticleDataBundlePath(path: String?)

}

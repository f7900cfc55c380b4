/*
 * Contract for opening an issue's PDF and reporting progress, a PdfError or a success Intent to
 * attached handlers, while also acting as PDF viewer callback and analytics.
 */
package nl.pellatix.edition.legacy.services.pdf

import android.content.Intent
import java.util.Date
import nl.pellatix.pdfviewer.lib.domain.api.PdfViewerAnalytics
import nl.pellatix.pdfviewer.lib.domain.api.PdfViewerCallback

/**
 * Repository handling the entire flow of preparing,
 * downloading and showing a user a pdf.
 */
interface PdfViewerRepository :
    PdfViewerCallback,
    PdfViewerAnalytics {

    /**
     * Starts the flow for the issue of the given date.
     */
    fun openPdf(issueDate: Date)

    fun attachHandlers(
        progressHandler: (Boolean, Float) -> Unit,
        errorHandler: (PdfError) -> Unit,
        successHandler: (Intent) -> Unit,
    )

    fun cancelDownload()

    /**
     * Takes the handler references passed to attachHandlers.
     */
    fun detachHandlers(
        progressHandler: (Boolean, Float) -> Unit,
        errorHandler: (PdfError) -> Unit,
        successHandler: (Intent) -> Unit,
    )
}

package nl.pellatix.pdfviewer.lib.domain.pdfanalytics

import nl.pellatix.pdfviewer.lib.domain.api.PdfViewerAnalytics

/**
 * All possible error responses of the pdf analytics.
 */
sealed class PdfAnalyticsErrorResponse {

    /**
     * Non-null on every subtype, so handlers of any error response can always report a cause
     * without checking the concrete type.
     */
    abstract val throwable: Throwable

    /**
     * Response when the analytical actions are unable to be sent.
     */
    data class FailedToRegisterAnalytics(
        override val throwable: Throwable,
        val pdfViewerAnalytics: PdfViewerAnalytics
    ) : PdfAnalyticsErrorResponse()
}

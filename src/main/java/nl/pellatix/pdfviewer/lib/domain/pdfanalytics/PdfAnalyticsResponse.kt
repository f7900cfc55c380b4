package nl.pellatix.pdfviewer.lib.domain.pdfanalytics

import android.os.Bundle
import nl.pellatix.domain.cnv.pdf.data.enity.PdfReference

/**
 * Successful response wrapper of the pdf analytics.
 *
 * @property eventData
 * the analytics event data which contains all information.
 * @property pdfReference
 * the associated pdf reference.
 */
data class PdfAnalyticsResponse(val eventData: Bundle, val pdfReference: PdfReference)

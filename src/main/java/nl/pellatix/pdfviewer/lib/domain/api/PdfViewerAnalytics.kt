/*
 * Deprecated hook that receives an event Bundle tied to one PdfReference.
 */
package nl.pellatix.pdfviewer.lib.domain.api

import android.os.Bundle
import nl.pellatix.domain.cnv.pdf.data.enity.PdfReference

@Deprecated("")
interface PdfViewerAnalytics {

    fun onEvent(eventData: Bundle, pdfReference: PdfReference)
}

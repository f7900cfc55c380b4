// Stand-in for the PSPDFKit PDF SDK (not served): what a PdfFragment tells its listeners about
// its document.
package com.pspdfkit.listeners

import android.graphics.PointF
import android.view.MotionEvent
import com.pspdfkit.document.PdfDocument

interface DocumentListener {
    fun onDocumentLoaded(document: PdfDocument) {}

    fun onDocumentLoadFailed(exception: Throwable) {}

    /** A tap on page [pageIndex] at [pagePosition], in PDF points; true when it was handled. */
    fun onPageClick(document: PdfDocument, pageIndex: Int, event: MotionEvent?, pagePosition: PointF?, annotation: Any?): Boolean = false
}

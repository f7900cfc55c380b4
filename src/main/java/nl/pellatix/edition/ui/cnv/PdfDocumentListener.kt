/*
 * Receives PDF viewer events for one page of the CNV edition. It records the loaded page's size
 * for zooming and forwards load failures. It turns taps into page-point coordinates for the
 * CnvPageListener, tagged with the position it was built with. With no CnvPageListener, failures
 * are dropped and taps are left unhandled.
 */
@file:Suppress("DEPRECATION_ERROR")

package nl.pellatix.edition.ui.cnv

import android.graphics.PointF
import android.graphics.RectF
import android.view.MotionEvent
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.listeners.DocumentListener

/**
 * Hands the events of one CNV page's PDF to the [CnvPageListener]: a tap, as a point of the page
 * at [pagePosition], and a failed load.
 */
class PdfDocumentListener(
    private val cnvPageListener: CnvPageListener?,
    private val pagePosition: Int,
) : DocumentListener {

    /** The whole page, in PDF points: what zooming out shows. */
    var documentPageBox = RectF()
        private set

    private var attachedFragments = 0

    /** Called each time a PDF fragment takes this listener. */
    fun listenerAttached() {
        attachedFragments++
    }

    override fun onDocumentLoaded(document: PdfDocument) {
        // Only page 0 is measured: each document here holds one page, and a 595 by 842 page gives
        // a box from (0, 0) to (595, 842).
        val size = document.getPageSize(0)
        documentPageBox = RectF(0f, 0f, size.width, size.height)
    }

    override fun onDocumentLoadFailed(exception: Throwable) {
        cnvPageListener?.onDocumentLoadFailed(exception)
    }

    override fun onPageClick(
        document: PdfDocument,
        pageIndex: Int,
        event: MotionEvent?,
        pagePosition: PointF?,
        annotation: Any?,
    ): Boolean {
        // Returning false lets the viewer treat the tap as not handled, both when no listener
        // exists and when the tap has no page point.
        val listener = cnvPageListener ?: return false
        pagePosition ?: return false
        // this.pagePosition is the page index given at construction; the parameter of the same
        // name is the tapped point.
        listener.onPageClick(this.pagePosition, pagePosition.x, pagePosition.y)
        return true
    }
}

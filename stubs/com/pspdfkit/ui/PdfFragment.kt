// Stand-in for the PSPDFKit PDF SDK (not served). The renderer is not rebuilt: the fragment shows
// the document's file name and keeps its configuration; the page is never zoomed. A tap on it
// reaches the document listeners at the matching point of the page, the view standing for the page.
package com.pspdfkit.ui

import android.annotation.SuppressLint
import android.graphics.PointF
import android.graphics.RectF
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import com.pspdfkit.configuration.PdfConfiguration
import com.pspdfkit.document.PdfDocument
import com.pspdfkit.listeners.DocumentListener
import java.io.File

class PdfFragment : Fragment() {
    private var configuration: PdfConfiguration? = null
    private var onDocumentLongPressListener: OnDocumentLongPressListener? = null
    private val documentListeners = mutableListOf<DocumentListener>()
    private var document: PdfDocument? = null

    val documentUri: Uri?
        get() = arguments?.let { BundleCompat.getParcelable(it, ARG_URI, Uri::class.java) }

    fun interface OnDocumentLongPressListener {
        fun onDocumentLongPress(documentUri: Uri?, pageIndex: Int, event: MotionEvent?, pagePosition: PointF?, annotation: Any?): Boolean
    }

    fun setOnDocumentLongPressListener(listener: OnDocumentLongPressListener?) {
        onDocumentLongPressListener = listener
    }

    fun addDocumentListener(listener: DocumentListener) {
        documentListeners.add(listener)
    }

    /** The zoom of the page at [pageIndex]; 1 is the page fitted into the view. */
    fun getZoomScale(pageIndex: Int): Float = 1f

    /** Zooms page [pageIndex] to show [rect]; the page is never zoomed, so it stays fitted. */
    fun zoomTo(rect: RectF, pageIndex: Int, duration: Long) = Unit

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = documentUri?.lastPathSegment
            // Always page 0 with no event or position, while PSPDFKit passes the pressed page, its
            // touch event and point.
            setOnLongClickListener { onDocumentLongPressListener?.onDocumentLongPress(documentUri, 0, null, null, null) ?: false }
            setOnTouchListener { view, event ->
                val document = document
                if (event.action != MotionEvent.ACTION_UP || document == null || view.width == 0 || view.height == 0) {
                    return@setOnTouchListener false
                }
                val page = document.getPageSize(0)
                val position = PointF(event.x * page.width / view.width, event.y * page.height / view.height)
                // Every tap reports page 0 and no annotation, unlike PSPDFKit, which gives the
                // tapped page and annotation.
                documentListeners.any { it.onPageClick(document, 0, event, position, null) }
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a file path is opened, so a content URI ends in onDocumentLoadFailed, though
        // PSPDFKit opens those too.
        runCatching { PdfDocument(File(requireNotNull(documentUri?.path))) }
            .onSuccess { loaded ->
                document = loaded
                documentListeners.forEach { it.onDocumentLoaded(loaded) }
            }
            .onFailure { error -> documentListeners.forEach { it.onDocumentLoadFailed(error) } }
    }

    companion object {
        private const val ARG_URI = "PSPDFKit.Document"

        @JvmStatic
        fun newInstance(documentUri: Uri, configuration: PdfConfiguration): PdfFragment = PdfFragment().apply {
            arguments = Bundle().apply { putParcelable(ARG_URI, documentUri) }
            this.configuration = configuration
        }
    }
}

// Stand-in for the PSPDFKit PDF SDK (not served). The renderer is not rebuilt: the fragment shows
// the document's file name and keeps its configuration; the page is never zoomed.
package com.pspdfkit.ui

import android.graphics.PointF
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

class PdfFragment : Fragment() {
    private var configuration: PdfConfiguration? = null
    private var onDocumentLongPressListener: OnDocumentLongPressListener? = null

    val documentUri: Uri?
        get() = arguments?.let { BundleCompat.getParcelable(it, ARG_URI, Uri::class.java) }

    fun interface OnDocumentLongPressListener {
        fun onDocumentLongPress(documentUri: Uri?, pageIndex: Int, event: MotionEvent?, pagePosition: PointF?, annotation: Any?): Boolean
    }

    fun setOnDocumentLongPressListener(listener: OnDocumentLongPressListener?) {
        onDocumentLongPressListener = listener
    }

    /** The zoom of the page at [pageIndex]; 1 is the page fitted into the view. */
    fun getZoomScale(pageIndex: Int): Float = 1f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = documentUri?.lastPathSegment
            setOnLongClickListener { onDocumentLongPressListener?.onDocumentLongPress(documentUri, 0, null, null, null) ?: false }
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

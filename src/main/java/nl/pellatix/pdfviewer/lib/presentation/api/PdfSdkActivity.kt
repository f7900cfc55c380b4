package nl.pellatix.pdfviewer.lib.presentation.api

import com.pspdfkit.ui.PdfActivity

/**
 * The screen that shows a prepared edition PDF (see [PdfViewer.getIntentForShow]); the intent also
 * carries the path of the edition's article bundle as "articleBundleLocation".
 */
class PdfSdkActivity : PdfActivity()

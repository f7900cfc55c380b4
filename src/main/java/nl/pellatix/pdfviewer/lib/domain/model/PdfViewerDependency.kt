/*
 * Deprecated value that groups the Android context, listeners, server endpoint, save directory and
 * title. Only the injector has a default, a PdfDependencyInjector that returns instances
 * unchanged.
 */
package nl.pellatix.pdfviewer.lib.domain.model

import android.content.Context
import java.io.File
import nl.pellatix.pdfviewer.lib.domain.api.PdfViewerAnalytics
import nl.pellatix.pdfviewer.lib.domain.api.PdfViewerCallback
import nl.pellatix.pdfviewer.lib.domain.di.IPdfDependencyInjector
import nl.pellatix.pdfviewer.lib.domain.di.PdfDependencyInjector

@Deprecated("")
data class PdfViewerDependency(
        val context: Context,
        val callback: PdfViewerCallback,
        val analytics: PdfViewerAnalytics,
        val endPoint: String,
        val pdfSaveLocation: File,
        val injector: IPdfDependencyInjector = PdfDependencyInjector(),
        val title: String
)

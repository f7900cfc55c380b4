/*
 * Groups the inputs handed to the PDF viewer library into one value.
 */
package nl.pellatix.edition.domain.cnv

import android.content.Context
import java.io.File
import nl.pellatix.pdfviewer.lib.domain.api.PdfViewerAnalytics
import nl.pellatix.pdfviewer.lib.domain.api.PdfViewerCallback
import nl.pellatix.pdfviewer.lib.domain.di.IPdfDependencyInjector
import nl.pellatix.pdfviewer.lib.domain.di.PdfDependencyInjector

/**
 * injector defaults to a new PdfDependencyInjector; since title follows it, callers skipping
 * injector must pass title by name.
 */
data class PdfViewerDependency(
    val context: Context,
    val callback: PdfViewerCallback,
    val analytics: PdfViewerAnalytics,
    val endPoint: String,
    val pdfSaveLocation: File,
    val injector: IPdfDependencyInjector = PdfDependencyInjector(),
    val title: String
)

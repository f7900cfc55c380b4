/*
 * Declares the CNV page operations: downloading a PDF, rendering an optional thumbnail bitmap from
 * a PDF file, and fetching a page by URL as a RepositoryResult. getInstance returns the
 * implementation that HiltInjections supplies for the given Context.
 */
package nl.pellatix.edition.repositories.cnv

import android.content.Context
import android.graphics.Bitmap

import java.io.File

import nl.pellatix.domain.RepositoryResult
import nl.pellatix.edition.injection.HiltInjections

interface CnvPageRepository {
    fun downloadPdf(downloadUrl: String): File

    fun renderThumbnail(pdf: File): Bitmap?

    suspend fun fetchCnvPage(urlString: String): RepositoryResult<String>

    companion object {
        fun getInstance(context: Context): CnvPageRepository =
            HiltInjections.getInstance(context) { it.cnvPageRepository() }
    }
}

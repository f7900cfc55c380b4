/*
 * Declares downloading a PDF from a URL into a File or DomainError.
 */
package nl.pellatix.edition.data

import java.io.File

import nl.pellatix.domain.base.DomainError
import nl.pellatix.domain.base.ResultOf

interface PdfImageDataSource {
    suspend fun downloadPdf(downloadUrl: String): ResultOf<File, DomainError>
}

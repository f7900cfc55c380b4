/*
 * Downloads a PDF from the given URL through FetchPdfFileApi on the IO dispatcher and writes the
 * response body to a new temporary file. The API result becomes a ResultOf: a failure is logged
 * through Tolbaaken and mapped to a general DomainError, while a success is streamed to disk by
 * toFile.
 */
package nl.pellatix.edition.data

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.withContext
import nl.pellatix.domain.base.DomainError
import nl.pellatix.domain.base.ResultOf
import nl.pellatix.domain.base.generateGeneralDomainError
import nl.pellatix.domain.base.map
import nl.pellatix.domain.base.mapError
import nl.pellatix.domain.base.toResultOf
import nl.pellatix.edition.foundation.coroutines.Coroutines
import okhttp3.ResponseBody

internal class PdfImageDataSourceImpl @Inject constructor(
    private val fetchPdfFileApi: FetchPdfFileApi,
) : PdfImageDataSource {

    override suspend fun downloadPdf(
        downloadUrl: String,
    ): ResultOf<File, DomainError> = withContext(Coroutines.IO) {
        fetchPdfFileApi.fetchPdfFile(downloadUrl)
            .toResultOf()
            .mapError { error ->
                Tolbaaken.apply {
                    // Logging runs only when a Tolbaaken logger is set, but the error is mapped
                    // either way.
                    logger?.let { log(it, null, error.message, null, TolbaakenLogLevel.Error) }
                }
                error.generateGeneralDomainError()
            }.map(::toFile)
    }

    private fun toFile(responseBody: ResponseBody): File {
        val file = File.createTempFile("download", null)
        responseBody.byteStream().use { input ->
            file.outputStream().use { output ->
                input.copyTo(output)
            }
        }
        return file
    }
}

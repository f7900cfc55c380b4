/*
 * Renders a shrunken image of a local PDF's first page, and downloads PDFs into a cache directory
 * under the URL's last path segment. fetchCnvPage runs on the injected dispatcher and calls
 * downloadPdf only when no cached file exists. It returns a file URI string. Downloads are written
 * to a ".part" file and renamed into place when complete.
 */
package nl.pellatix.edition.repositories.cnv

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.ParcelFileDescriptor

import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineDispatcher

import nl.pellatix.domain.RepositoryResult
import nl.pellatix.network.handleNetworkingError

import okhttp3.OkHttpClient
import okhttp3.Request

class CnvPageRepositoryImpl constructor(
    val cacheDir: String,
    private val coco: CoroutineDispatcher
) : CnvPageRepository {

    /**
     * Returns null on any failure, after logging the exception message. In the finally block, the
     * page, renderer and descriptor are closed in reverse order of opening, each only if it was
     * created.
     */
    override fun renderThumbnail(pdf: File): Bitmap? {
        var renderedBitmap: Bitmap? = null
        var fileDescriptor: ParcelFileDescriptor? = null
        var pdfRenderer: PdfRenderer? = null
        var page: PdfRenderer.Page? = null

        try {
            fileDescriptor = ParcelFileDescriptor.open(pdf, ParcelFileDescriptor.MODE_READ_ONLY)
            pdfRenderer = PdfRenderer(fileDescriptor)

            // Only the first page is rendered; a PDF with no pages throws here and the result is
            // null.
            page = pdfRenderer.openPage(0)

            // Applies to both sides: a 600 x 800 page gives a 240 x 320 bitmap.
            val pageSizePercentage = 0.4

            val bitmap = Bitmap.createBitmap(
                (page.width * pageSizePercentage).roundToInt(),
                (page.height * pageSizePercentage).roundToInt(),
                Bitmap.Config.ARGB_8888
            )

            // With no clip rectangle or transform, the page is drawn over the whole bitmap.
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

            renderedBitmap = bitmap
        }  catch (e: Exception) {
            Tolbaaken.log(
                message = e.message,
                level = TolbaakenLogLevel.Error
            )
        } finally {
            page?.close()
            pdfRenderer?.close()
            fileDescriptor?.close()
        }

        return renderedBitmap
    }

    override suspend fun fetchCnvPage(urlString: String): RepositoryResult<String> {
        return RepositoryResult.runInRepositoryScope(coco) {
           handleNetworkingError {
               // The path must be derived exactly as in downloadPdf, or this existence check will
               // miss files that were already downloaded.
               val outputFile = File(cacheDir + "/" + Uri.parse(urlString).lastPathSegment)
               // An existing file is reused without checking its age; a download is only moved into
               // place once complete, so only the first successful fetch hits the network.
               if(!outputFile.exists()) downloadPdf(urlString)
               Uri.fromFile(outputFile).toString()
           }
        }
    }

    /**
     * Returns the final cached file. A leftover ".part" file from an earlier attempt is truncated
     * and rewritten by FileOutputStream.
     */
    override fun downloadPdf(downloadUrl: String): File {
        val outputFile = File(cacheDir + "/" + Uri.parse(downloadUrl).lastPathSegment)

        val partialFile = File(outputFile.path + ".part")

        // Blocking call on the calling thread; an unsuccessful HTTP status throws and writes nothing.
        val connection = OkHttpClient().newCall(Request.Builder().url(downloadUrl).build()).execute()
        if (!connection.isSuccessful) {
            connection.close()
            throw IOException("HTTP " + connection.code + " for " + downloadUrl)
        }

        // If the response has no body, nothing is copied and an empty file is renamed into place.
        val inputStream = connection.body?.byteStream()
        val fileOutputStream = FileOutputStream(partialFile)

        inputStream?.copyTo(fileOutputStream)

        fileOutputStream.flush()
        fileOutputStream.close()
        inputStream?.close()

        if (!partialFile.renameTo(outputFile)) {
            throw IOException("Could not move download into place: " + outputFile.path)
        }

        return outputFile
    }
}

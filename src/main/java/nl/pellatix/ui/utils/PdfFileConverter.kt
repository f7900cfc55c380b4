/*
 * Renders the first page of a PDF file into an ARGB_8888 bitmap sized to the page's reported width
 * and height. If opening or rendering throws, it returns null and logs the message through
 * Tolbaaken when a logger is set.
 */
package nl.pellatix.ui.utils

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import java.io.File
import javax.inject.Inject

class PdfFileConverter @Inject constructor() {

    fun getBitmapFromPdf(file: File): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            ParcelFileDescriptor.open(
                file,
                ParcelFileDescriptor.MODE_READ_ONLY
            ).use { descriptor ->
            val renderer = PdfRenderer(descriptor)
            // The inner try closes the renderer even when openPage or render throws, before use
            // closes the descriptor.
            try {
            renderer.openPage(0).let { page ->
                val pageBitmap = Bitmap.createBitmap(
                    page.width,
                    page.height,
                    Bitmap.Config.ARGB_8888
                )
                page.render(pageBitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                page.close()
                // This is assigned only after rendering finishes, so any earlier exception leaves
                // the result null.
                bitmap = pageBitmap
            }
            } finally {
                renderer.close()
            }
            }
        } catch (exception: Exception) {
            Tolbaaken.logger?.let { logger ->
                Tolbaaken.log(logger, null, exception.message, null, TolbaakenLogLevel.Error)
            }
        }

        return bitmap
    }
}

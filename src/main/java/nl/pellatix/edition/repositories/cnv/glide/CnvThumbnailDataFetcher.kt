/*
 * Fetches a Bitmap for Glide by downloading a PDF from the given URL through the page repository
 * and rendering a thumbnail from it. The result goes to Glide's data callback. The fetcher keeps
 * no state besides the repository and URL passed to its constructor.
 */
package nl.pellatix.edition.repositories.cnv.glide

import android.graphics.Bitmap
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import nl.pellatix.edition.repositories.cnv.CnvPageRepository

internal class CnvThumbnailDataFetcher(
	private val cnvPageRepository: CnvPageRepository,
	private val url: String,
) : DataFetcher<Bitmap> {
	override fun getDataSource(): DataSource = DataSource.REMOTE

	override fun loadData(
		priority: Priority,
		callback: DataFetcher.DataCallback<in Bitmap>
	) {
		// Both calls return their values directly, so the download is finished before rendering
		// starts. A null render is reported as a load failure rather than as data.
		val pdfFile = cnvPageRepository.downloadPdf(url)
		val bitmap = cnvPageRepository.renderThumbnail(pdfFile)
		if (bitmap != null) {
			callback.onDataReady(bitmap)
		} else {
			callback.onLoadFailed(IllegalStateException("Could not render thumbnail"))
		}
	}

	override fun cleanup() {
		// Nothing to do
	}

	override fun cancel() {
		// Nothing to do
	}

	override fun getDataClass(): Class<Bitmap> = Bitmap::class.java
}

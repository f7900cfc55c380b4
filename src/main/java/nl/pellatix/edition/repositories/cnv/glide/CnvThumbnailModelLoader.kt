/*
 * Glide model loader that maps a URL string to a Bitmap. It only claims strings that start with
 * the content prefix, and hands each one to a new thumbnail data fetcher.
 */
package nl.pellatix.edition.repositories.cnv.glide

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.signature.ObjectKey
import nl.pellatix.edition.repositories.cnv.CnvPageRepository

internal class CnvThumbnailModelLoader(private val context: Context) : ModelLoader<String, Bitmap> {
	override fun buildLoadData(
		model: String,
		width: Int,
		height: Int,
		options: Options
	): ModelLoader.LoadData<Bitmap>? =
		ModelLoader.LoadData(
			ObjectKey(model),
			CnvThumbnailDataFetcher(CnvPageRepository.getInstance(context), model)
		)

	override fun handles(model: String): Boolean =
		model.startsWith("https://cnv-content")
}

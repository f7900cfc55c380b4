/*
 * Factory that Glide calls to get the thumbnail model loader. Each build returns a new loader
 * bound to the stored context and does not use the multi-model factory.
 */
package nl.pellatix.edition.repositories.cnv.glide

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory

internal class CnvThumbnailModelLoaderFactory(private val context: Context) :
	ModelLoaderFactory<String, Bitmap> {

	override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, Bitmap> {
		return CnvThumbnailModelLoader(context)
	}

	override fun teardown() = Unit
}

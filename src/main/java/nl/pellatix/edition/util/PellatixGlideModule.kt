/*
 * Configures the app's Glide instance. By default, images decode at full ARGB_8888 quality with no
 * disk caching and no transformations. The memory cache is sized from the heap, and a thumbnail
 * loader is registered for String models.
 */
package nl.pellatix.edition.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import androidx.annotation.Keep
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import nl.pellatix.edition.repositories.cnv.glide.CnvThumbnailModelLoaderFactory

@Keep
@GlideModule
class PellatixGlideModule : AppGlideModule() {

    /**
     * Disabled, so only this annotated module configures Glide.
     */
    override fun isManifestParsingEnabled(): Boolean = false

    @SuppressLint("CheckResult")
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val requestOptions = RequestOptions()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .dontTransform()

        builder.setDefaultRequestOptions(requestOptions)

        // Define an LRUCache max size of 35 Mb or maxMemoryOnDevice/8 if it's smaller
        val devDesiredCacheSize: Long = 35L * 1024 * 1024
        // Example: a 256 MB heap gives 32 MB, which is below 35 MB, so 32 MB is used; a 512 MB
        // heap gives 64 MB, so the 35 MB cap wins.
        val maxMem = Runtime.getRuntime().maxMemory() / 8
        val definitiveCacheSize = if (maxMem > devDesiredCacheSize) devDesiredCacheSize else maxMem
        val memoryCache = LruResourceCache(definitiveCacheSize)
        builder.setMemoryCache(memoryCache)
    }

    /**
     * prepend places this loader ahead of Glide's default String loaders, so it is tried first.
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Register the CnvThumbnail factory for String models
        registry.prepend(String::class.java, Bitmap::class.java, CnvThumbnailModelLoaderFactory(context))
    }
}

/*
 * Exposes an Android image view to React Native as PGImageView, driven by its asset, resizeMode
 * and placeholderColor props. Setting asset resolves a URI from the url and optional storage keys
 * through EditionResourceLocator, then starts a Glide load whose transformation is chosen from the
 * scale type the view has at that moment. When the image arrives, bitmaps whose longest side
 * exceeds MAX_PIXEL_SIZE are shrunk proportionally before display, and the placeholder background
 * colour is cleared.
 */
package nl.pellatix.edition.ui.shared.reactcomponent

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.react.uimanager.annotations.ReactProp
import com.q42.tolbaaken.Tolbaaken
import kotlin.math.max
import nl.pellatix.edition.repositories.article.EditionResourceLocator

internal class PgImageViewManager : SimpleViewManager<ImageView>() {
    companion object {
        const val STORAGE_PATH_KEY = "storagePath"
        const val STORAGE_PATH_PREFIX_KEY = "storagePathPrefix"
        /**
         * Upper bound in pixels for the longest side of a displayed bitmap, compared against the
         * intrinsic size in scaleDownIfNeeded.
         */
        const val MAX_PIXEL_SIZE = 4096.0f
    }

    /**
     * One field shared by every view this manager creates, so it holds the context from the latest
     * createViewInstance call.
     */
    private var reactContext: ReactContext? = null
    /**
     * Replaced on each load; it is bound to the application context rather than to any single
     * view.
     */
    private var requestManager: RequestManager? = null

    private val scaleTypeMap = mapOf(
        "cover" to ImageView.ScaleType.CENTER_CROP,
        "contain" to ImageView.ScaleType.FIT_CENTER,
        "stretch" to ImageView.ScaleType.FIT_XY,
        "repeat" to ImageView.ScaleType.CENTER_CROP,
        "center" to ImageView.ScaleType.CENTER_INSIDE,
    )

    private fun loadImageWithGlide(imageView: ImageView, uri: Uri) {
        Tolbaaken.i("PgImageView load image from: $uri")

        // A custom target lets each loaded drawable be resized before Glide hands it to the
        // ImageView.
        val target = object : DrawableImageViewTarget(imageView) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                val sizedResource = if (resource is BitmapDrawable) {
                    // The view's width and height are only logged; the size limit comes from
                    // MAX_PIXEL_SIZE alone.
                    scaleDownIfNeeded(imageView.context, resource, imageView.width, imageView.height)
                } else {
                    Tolbaaken.w("PgImageView can not scale image as type is ${resource::class.java.simpleName}")
                    resource
                }

                super.onResourceReady(sizedResource, transition)
                // Removes the placeholder colour from setPlaceHolderColor once an image is shown.
                imageView.setBackgroundColor(Color.TRANSPARENT)
            }
        }

        requestManager = Glide.with(imageView.context.applicationContext)
        requestManager!!.load(uri).apply(requestOptions(imageView.scaleType)).into(target)
    }

    /**
     * The options are created fresh on every call, so only the scale type decides which optional
     * transformation Glide applies; MATRIX, CENTER and a null scale type get none.
     */
    private fun requestOptions(scaleType: ImageView.ScaleType?): RequestOptions {
        var options = RequestOptions()

        if (!options.isTransformationSet && options.isTransformationAllowed && scaleType != null) {
            when (scaleType) {
                ImageView.ScaleType.CENTER_CROP -> {
                    options = options.clone().optionalCenterCrop()
                }
                ImageView.ScaleType.CENTER_INSIDE -> {
                    options = options.clone().optionalCenterInside()
                }
                ImageView.ScaleType.FIT_CENTER,
                ImageView.ScaleType.FIT_START,
                ImageView.ScaleType.FIT_END -> {
                    options = options.clone().optionalFitCenter()
                }
                // FIT_XY asks Glide for centre-inside rather than a stretch, leaving the
                // ImageView's own FIT_XY scaling to fill the view.
                ImageView.ScaleType.FIT_XY -> {
                    options = options.clone().optionalCenterInside()
                }
                else -> {
                    // Do Nothing.
                }
            }
        }

        return options
    }

    override fun getName() = "PGImageView"

    /**
     * receive and set a map of prop-> value
     * "asset" : {url: String, storagePath: String?, storagePathPrefix: String?}
     */
    @ReactProp(name = "asset")
    @Keep
    fun setAsset(view: ImageView, assetDict: ReadableMap) {
        val url = assetDict.getString("url")

        // A missing storagePath stays null, while a missing or null storagePathPrefix becomes an
        // empty string, which is logged as a warning but still passed on.
        val localFile = if (assetDict.hasKey(STORAGE_PATH_KEY)) assetDict.getString(
            STORAGE_PATH_KEY
        ) else null
        val localBaseFolder = if (assetDict.hasKey(STORAGE_PATH_PREFIX_KEY))
            assetDict.getString(STORAGE_PATH_PREFIX_KEY) ?: "" else ""

        if (localBaseFolder.isBlank()) {
            Tolbaaken.w("The 'localBaseFolder' param is blank.")
        }

        Tolbaaken.i("PgImageViewManager try loading image: localBaseFolder $localBaseFolder  storagePath $localFile  $url")
        val resourceUri = EditionResourceLocator.imageUri(view.context, Uri.parse(url), localBaseFolder, localFile)
        loadImageWithGlide(view, resourceUri)
    }

    @ReactProp(name = "placeholderColor")
    @Keep
    fun setPlaceHolderColor(view: ImageView, color: String) {
        // Accepts colours with or without a leading hash and in three-digit form, so "#fa0"
        // becomes "#ffaa00"; input that cannot be parsed is logged and leaves the background
        // unchanged.
        try {
            view.setBackgroundColor(Color.parseColor("#${sanitiseHexColor(color)}"))
        } catch (e: Exception) {
            Tolbaaken.e("Failed to parse color ${e.message}")
        }
    }

    /**
     * Each view fills its parent, and creating it overwrites the shared reactContext field.
     */
    override fun createViewInstance(reactContext: ThemedReactContext): ImageView {
        this.reactContext = reactContext
        val view = AppCompatImageView(reactContext).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return view
    }

    /**
     * receive and set the resizeMode prop
     * possible values
     *   cover -> ScaleType.CENTER_CROP
     *   contain -> ScaleType.FIT_CENTER
     *   stretch -> ScaleType.FIT_XY
     *   repeat -> ScaleType.CENTER_CROP
     *   center -> ScaleType.CENTER_INSIDE
     */
    @ReactProp(name = "resizeMode")
    @Keep
    fun setResizeMode(view: ImageView, resizeMode: String) {
        val mappedResizeMode = scaleTypeMap[resizeMode]
        view.scaleType = mappedResizeMode
    }

    /**
     * For example, 5000×3000 gives scale 4096/5000 = 0.8192 and becomes 4096×2457, since the
     * height is truncated; 3000×2000 is returned as it is. Non-positive intrinsic sizes skip
     * scaling.
     */
    private fun scaleDownIfNeeded(context: Context, bitmapDrawable: BitmapDrawable, desiredWidth: Int, desiredHeight: Int): Drawable {
        Tolbaaken.i("Incoming bitmap: ${bitmapDrawable.bitmap.width}, ${bitmapDrawable.bitmap.height}; view: $desiredWidth,$desiredHeight")

        val bitmapWidth = bitmapDrawable.intrinsicWidth
        val bitmapHeight = bitmapDrawable.intrinsicHeight

        val maxDimension = max(bitmapWidth, bitmapHeight)
        if (maxDimension > MAX_PIXEL_SIZE && bitmapWidth > 0 && bitmapHeight > 0) {
            val scale = MAX_PIXEL_SIZE / maxDimension
            val newWidth = (bitmapWidth * scale).toInt()
            val newHeight = (bitmapHeight * scale).toInt()
            Tolbaaken.i("image bitmap drawable size:$bitmapWidth, $bitmapHeight > resizing to :$newWidth, $newHeight")

            // Filtering smooths the downscaled pixels, and the new drawable uses the context's
            // resources for its density.
            val bitmap = Bitmap.createScaledBitmap(bitmapDrawable.bitmap, newWidth, newHeight, true)
            return BitmapDrawable(context.resources, bitmap)
        }

        return bitmapDrawable
    }

    private fun sanitiseHexColor(hexColor: String) = hexColor.removeHexPrefix().convertToLongHexFormat()

    private fun String.removeHexPrefix(): String {
        return if (this.startsWith("#")) this.substring(1)
        else this
    }

    private fun String.convertToLongHexFormat(): String {
        // Only strings of exactly three characters are expanded, each character doubled, so "abc"
        // becomes "aabbcc".
        return if (this.length == 3) this.map { "$it$it" }.joinToString("") else this
    }
}

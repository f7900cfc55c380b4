/*
 * Turns a React Native bridge map into an image with size, optional caption and credit, and a
 * parsed source, and writes it back out as a Bundle. Parsing hands the src map to
 * ArticleImageSource.parseSource, and asBundle nests the source's own bundle under the same src
 * key. Parsing and bundling share the companion key constants.
 */
package nl.pellatix.edition.domain.articledetail

import android.os.Bundle
import android.os.Parcelable

import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.q42.tolbaaken.Tolbaaken

import kotlinx.parcelize.Parcelize

@Parcelize
data class ArticleImage(
    val src: ArticleImageSource,
    val width: Int,
    val height: Int,
    val caption: String?,
    val credit: String?
) : Parcelable {

    fun asBundle(): Bundle {
        return Bundle().apply {
            putInt(WIDTH, width)
            putInt(HEIGHT, height)
            putString(CAPTION, caption)
            putString(CREDIT, credit)
            putBundle(SRC, src.asBundle())
        }
    }

    companion object {

        internal const val WIDTH = "width"
        internal const val HEIGHT = "height"
        internal const val CAPTION = "caption"
        internal const val CREDIT = "credit"
        internal const val SRC = "src"

        /**
         * Returns null for a null map, a missing src or an unparseable src, and warns in the last
         * two cases. Width and height are read without the hasKey check that caption and credit
         * get.
         */
        fun parseImage(image: ReadableMap?): ArticleImage? {
            if (image == null) return null

            val sourceMap = image.getMap(SRC)

            if (sourceMap == null) {
                Tolbaaken.warn("Image 'src' not found.")
                return null
            }

            val source = ArticleImageSource.parseSource(sourceMap)

            if (source == null) {
                Tolbaaken.warn("Image 'src' cannot be parsed.")
                return null
            }

            val width = image.getInt(WIDTH)
            val height = image.getInt(HEIGHT)
            val caption = if (image.hasKey(CAPTION)) image.getString(CAPTION) else null
            val credit = if (image.hasKey(CREDIT)) image.getString(CREDIT) else null

            return ArticleImage(
                src = source,
                width = width,
                height = height,
                caption = caption,
                credit = credit
            )
        }

        /**
         * Entries that fail to parse are dropped, so three inputs with one bad src yield a
         * two-element array.
         */
        fun parseImages(images: ReadableArray): Array<ArticleImage> {
            return (0 until images.size())
                .map { i -> parseImage(images.getMap(i)) }
                .mapNotNull { it }
                .toTypedArray()
        }
    }
}

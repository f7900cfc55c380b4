/*
 * Parses and bundles the location of an image: a type tag, a URL and an optional storage path.
 * parseSource returns null and warns when _type or url reads as null. storagePath is only read
 * once both are present.
 */
package nl.pellatix.edition.domain.articledetail

import android.os.Bundle
import android.os.Parcelable

import com.facebook.react.bridge.ReadableMap
import com.q42.tolbaaken.Tolbaaken

import kotlinx.parcelize.Parcelize

@Parcelize
data class ArticleImageSource(
    val type: String,
    val storagePath: String?,
    val url: String
) : Parcelable {

    /**
     * storagePath may be null here, and the keys match the ones parseSource reads.
     */
    fun asBundle(): Bundle {
        return Bundle().apply {
            putString(TYPE, type)
            putString(STORAGE_PATH, storagePath)
            putString(URL, url)
        }
    }

    companion object {

        internal const val TYPE = "_type"
        internal const val STORAGE_PATH = "storagePath"
        internal const val URL = "url"

        fun parseSource(source: ReadableMap): ArticleImageSource? {
            val type = source.getString(TYPE)
            val url = source.getString(URL)

            return if (type != null && url != null) {
                val storagePath = source.getString(STORAGE_PATH)

                ArticleImageSource(type = type, storagePath = storagePath, url = url)
            } else {
                Tolbaaken.warn("Source '_type' or 'url' was null ('_type':'$type', 'url':'$url').")

                null
            }
        }
    }
}

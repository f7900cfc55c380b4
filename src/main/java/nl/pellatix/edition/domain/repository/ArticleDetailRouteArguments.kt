/*
 * Holds an article's URL, a storage path prefix, an optional local file and a free-form tracking
 * map. It can travel as a Parcelable, through Java serialization or as JSON through Moshi. The
 * companion builds instances either from plain data or from an error message.
 */
package nl.pellatix.edition.domain.repository

import android.os.Parcelable
import com.q42.tolbaaken.Tolbaaken
import com.q42.tolbaaken.TolbaakenLogLevel
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

/**
 * Route arguments of an article; [localFile] and [trackingData] are optional.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ArticleDetailRouteArguments(
    val articleUrl: String,
    val storagePathPrefix: String,
    val localFile: String? = null,
    val trackingData: @RawValue Map<String, Any> = emptyMap(),
    ) : Parcelable, Serializable {

    companion object {

        /**
         * These two constants spell the same names as the storagePathPrefix and trackingData
         * properties.
         */
        const val STORAGE_PATH_PREFIX_KEY = "storagePathPrefix"
        const val TRACKING_DATA = "trackingData"

        /**
         * Leaves localFile null and supplies a new empty HashMap for trackingData in place of the
         * default map.
         */
        fun fromData(articleUrl: String, storagePathPrefix: String) =
                ArticleDetailRouteArguments(articleUrl, storagePathPrefix, null, HashMap<String, Any>())

        /**
         * The message is logged only when a Tolbaaken logger is set. The result always carries
         * articleUrl "/error" and an empty prefix.
         */
        fun fromError(message: String): ArticleDetailRouteArguments {
             Tolbaaken.logger?.let {
                Tolbaaken.log(it, null, message, null, TolbaakenLogLevel.Error)
            }

            return ArticleDetailRouteArguments(
                articleUrl = "/error",
                storagePathPrefix = ""
            )
        }
    }
}

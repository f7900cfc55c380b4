/*
 * Holds one ad's file name, id, width and height; Moshi maps it from JSON keys of the same names
 * and Parcelize lets it pass in Android bundles.
 */
package nl.pellatix.domain.cnv.pdf.data.enity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ArticleDataAd(
  @Json(name = "fileName") val fileName: String,
  @Json(name = "id") val id: Int,
  @Json(name = "width") val width: Float,
  @Json(name = "height") val height: Float) : Parcelable

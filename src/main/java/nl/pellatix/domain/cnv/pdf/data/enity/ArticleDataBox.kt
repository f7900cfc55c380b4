/*
 * Holds an x, y, width and height as floats, parcelable for Android and mapped to JSON keys of the
 * same names.
 */
package nl.pellatix.domain.cnv.pdf.data.enity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ArticleDataBox(
  @Json(name = "x")
  val x: Float,
  @Json(name = "y")
  val y: Float,
  @Json(name = "width")
  val width: Float,
  @Json(name = "height")
  val height: Float
) : Parcelable

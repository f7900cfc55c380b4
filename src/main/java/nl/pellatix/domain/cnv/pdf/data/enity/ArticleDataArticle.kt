/*
 * Holds one article's id, title texts, location, author and intro along with nested lists of
 * assets, boxes and ads and a body wrapper; Moshi reads it from JSON keys named like the
 * properties and Parcelize lets it be passed as a Parcelable.
 */
package nl.pellatix.domain.cnv.pdf.data.enity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ArticleDataArticle(
  @Json(name = "id") val id: Long,
  @Json(name = "title") val title: String,
  @Json(name = "topTitle") val topTitle: String,
  @Json(name = "location") val location: String,
  @Json(name = "author") val author: String,
  @Json(name = "intro") val intro: String,
  @Json(name = "assets") val assets: List<ArticleDataAsset>,
  @Json(name = "body") val body: ArticleDataBodyWrapper,
  @Json(name = "boxes") val boxes: List<ArticleDataBox>,
  @Json(name = "ads") val ads: List<ArticleDataAd>) : Parcelable

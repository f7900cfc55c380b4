/*
 * Describes a publication: a numeric id, a publication name, a publication date stored as a Long
 * under the JSON key "pubDate", and its list of pages.
 */
package nl.pellatix.domain.cnv.pdf.data.enity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ArticleDataBundle(
  @Json(name = "id")
  val id: Int,
  @Json(name = "pubName")
  val pubName: String,
  @Json(name = "pubDate")
  val publicationDate: Long,
  @Json(name = "pages")
  val pages: List<ArticleDataPage>
) : Parcelable

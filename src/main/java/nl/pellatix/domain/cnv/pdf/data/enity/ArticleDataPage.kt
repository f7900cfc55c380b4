package nl.pellatix.domain.cnv.pdf.data.enity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Represents a page and includes information about its [articles].
 *
 * @property id Page id.
 * @property nr Page number.
 * @property section Section of the page.
 * @property height Height of the page.
 * @property width Width of the page.
 * @property fileName File name of the page.
 * @property articles List of [ArticleDataArticle] on the page.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ArticleDataPage(
    @Json(name = "fileName") val fileName: String,
    @Json(name = "articles") val articles: List<ArticleDataArticle>,
    @Json(name = "id") val id: Long,
    @Json(name = "nr") val nr: Int,
    @Json(name = "section") val section: String,
    @Json(name = "width") val width: Float,
    @Json(name = "height") val height: Float
) : Parcelable

package nl.pellatix.domain.cnv.pdf.data.enity

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Elements within an article which show its content.
 *
 * @property text The text value of the element.
 * @property type The kind of element.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ArticleDataElement(
    @Json(name = "text") val text: String,
    @Json(name = "type") val type: String
) : Parcelable

/*
 * Wraps an article body's list of elements, read from the JSON key "element" and passable as a
 * Parcelable.
 */
package nl.pellatix.domain.cnv.pdf.data.enity

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
public data class ArticleDataBodyWrapper(
    @Json(name = "element") val element: List<ArticleDataElement>
    ) : Parcelable

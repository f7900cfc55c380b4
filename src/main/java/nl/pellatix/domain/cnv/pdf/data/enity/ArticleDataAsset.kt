/*
 * Holds one article asset's caption, credit and file name, readable from JSON and passable between
 * Android components as a Parcelable.
 */
package nl.pellatix.domain.cnv.pdf.data.enity

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
public data class ArticleDataAsset(
    @Json(name = "caption") val caption: String,
    @Json(name = "credit") val credit: String,
    @Json(name = "fileName") val fileName: String
    ) : Parcelable

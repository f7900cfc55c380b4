/*
 * Holds one service menu section, made of a title, a header flag and items, that can be parcelled
 * and read from JSON keys of the same names.
 */
package nl.pellatix.edition.domain.servicemenu

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ServiceMenuSection(
    @param:Json(name = "title") val title: String,
    @param:Json(name = "showHeader") val showHeader: Boolean,
    @param:Json(name = "items") val items: List<ServiceMenuItem>
) : Parcelable

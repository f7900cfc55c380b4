/*
 * Parcelable, JSON-mapped push section with an optional title and a list of setting configs.
 */
package nl.pellatix.edition.push.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PushSection(
    @Json(name = "title") val title: String?,
    @Json(name = "categories") val categories: List<PushSettingConfig>,
) : Parcelable {

    /**
     * Makes new config instances, so changing a copy's mutable config fields leaves the original's
     * configs alone.
     */
    fun deepCopy() = copy(categories = categories.map { it.copy() })
}

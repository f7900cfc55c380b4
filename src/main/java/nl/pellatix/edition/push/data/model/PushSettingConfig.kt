/*
 * Parcelable, JSON-mapped push setting whose subscription flag may be null. needSyncWithServer has
 * no Json annotation, so it maps under its own property name.
 */
package nl.pellatix.edition.push.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PushSettingConfig(
        @Json(name = "id") var id: String,
        @Json(name = "title") val title: String,
        @Json(name = "description") val summary: String?,
        @Json(name = "subscribed") var checked: Boolean? = false,
        @Json(name = "isHighlighted") val isHighlighted: Boolean = false,
        @Json(name = "enabledDuringOnboarding") val enabledDuringOnBoarding: Boolean = false,
        var needSyncWithServer: Boolean = false,
) : Parcelable {
    /**
     * Treats a null subscription as not subscribed.
     */
    val checkedOrDefault: Boolean get() = checked ?: false
}

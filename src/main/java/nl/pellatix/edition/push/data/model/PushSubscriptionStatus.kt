/*
 * Pairs a setting's id with its subscribed flag. It is serialized as "id" and "subscribed" by
 * PushSubscriptionStatusJsonAdapter and can be passed between Android components as a Parcelable.
 */
package nl.pellatix.edition.push.data.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PushSubscriptionStatus(@Json(name = "id") val id: String, @Json(name = "subscribed") val subscribed: Boolean) : Parcelable

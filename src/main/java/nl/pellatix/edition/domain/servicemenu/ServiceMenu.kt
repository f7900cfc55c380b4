/*
 * Models a service menu as its ordered list of sections, read from JSON by Moshi and passable as a
 * Parcelable.
 */
package nl.pellatix.edition.domain.servicemenu

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ServiceMenu(
    @Json(name = "sections")
    val sections: List<ServiceMenuSection>,
) : Parcelable

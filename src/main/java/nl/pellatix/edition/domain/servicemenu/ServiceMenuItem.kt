/*
 * Describes one menu entry, which may hold a whole ServiceMenu as its submenu, so menus can nest
 * to any depth.
 */
package nl.pellatix.edition.domain.servicemenu

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Only extra and submenu have defaults; url must still be passed, though it may be null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ServiceMenuItem(
    @Json(name = "title")
    val title: String,
    @Json(name = "subtitle")
    val subtitle: String,
    @Json(name = "type")
    val type: ServiceMenuItemType,
    @Json(name = "url")
    val url: String?,
    @Json(name = "extra")
    val extra: String? = null,
    @Json(name = "submenu")
    val submenu: ServiceMenu? = null,
) : Parcelable

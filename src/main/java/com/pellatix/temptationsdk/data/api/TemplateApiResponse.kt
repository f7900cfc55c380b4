package com.pellatix.temptationsdk.data.api

import android.os.Parcelable

import com.pellatix.temptationsdk.data.model.Position
import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Data class for Template Api response.
 * @param id id of the template
 * @param position where the template should be placed
 * @param html the HTML of the template, if any
 * @param json the style configuration of the template as a JSON string, if any
 * @param scrollable whether or not the view should scroll
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class TemplateApiResponse(
    val id: String,
    val position: Position,
    val html: String?,
    val json: String?,
    val scrollable: Boolean
) : Parcelable

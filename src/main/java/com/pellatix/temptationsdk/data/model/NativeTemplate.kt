/*
 * Template variant carrying an id, position, scroll flag and a json string, made Parcelable
 * through @Parcelize and read or written by NativeTemplateJsonAdapter.
 */
package com.pellatix.temptationsdk.data.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NativeTemplate(
    override val id: String,
    override val position: Position,
    override val scrollable: Boolean,
    val json: String
) : Template(), Parcelable

/*
 * Parcelable, Moshi-serializable template whose content is a raw html string alongside id,
 * position and scrollable.
 */
package com.pellatix.temptationsdk.data.model

import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class HtmlTemplate(
    override val id: String,
    override val position: Position,
    override val scrollable: Boolean,
    val html: String,
) : Template()

/*
 * Image content needing a url and scaleType, with optional density.
 */
package com.pellatix.temptationsdk.viewEngine.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class ImageContent(
    val url: String,
    val density: String?,
    val scaleType: ScaleType
) : Content

/*
 * Holds a version string and an Appearance, both required in JSON.
 */
package com.pellatix.temptationsdk.viewEngine.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetaData(
    var version: String,
    var appearance: Appearance
)

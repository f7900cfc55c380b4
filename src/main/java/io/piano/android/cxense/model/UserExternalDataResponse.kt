/*
 * Wraps the "data" array of UserExternalData entries, defaulting to empty.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserExternalDataResponse(
    @Json(name = "data")
    val items: List<UserExternalData> = emptyList(),
)

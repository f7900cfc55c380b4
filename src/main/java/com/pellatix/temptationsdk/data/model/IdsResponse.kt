/*
 * Moshi-serializable wrapper for a JSON array of string ids.
 */
package com.pellatix.temptationsdk.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class IdsResponse(
   val ids: Array<String>
)

/*
 * Holds a templates reply; Moshi generates its JSON adapter from this constructor.
 */
package com.pellatix.temptationsdk.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TemplatesResponse(
  val reduced: Boolean,
  val tracking: Tracking,
  val templates: Array<Template>,
  val auth: String,
)

/*
 * Text shown by an element, read from JSON with a generated adapter.
 */
package com.pellatix.temptationsdk.viewEngine.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TextContent(val text: String) : Content

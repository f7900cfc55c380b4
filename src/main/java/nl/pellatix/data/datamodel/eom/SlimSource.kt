/*
 * Four-field FlexSource whose JSON conversion comes from a generated Moshi adapter.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SlimSource(
  val _type: String,
  val fileSize: Double,
  val storagePath: String,
  val url: String
) : FlexSource

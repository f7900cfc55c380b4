/*
 * Holds one page of clips decoded from JSON by either kotlinx.serialization or Gson, with both
 * using the same capitalised keys.
 */
package nl.garnolin.mcdpg.amalia.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Under kotlinx.serialization, a missing key takes the default shown here, an empty list or zero.
 */
@Serializable
data class Clips(
  @SerialName("Clips")
  @SerializedName("Clips")
  val values: List<Clip> = emptyList(),
  @SerialName("Cursor")
  @SerializedName("Cursor")
  val cursor: Int = 0,
  @SerialName("TotalCount")
  @SerializedName("TotalCount")
  val totalCount: Int = 0
)

/*
 * Maps three access strings to enum values, and uses one set of constants for both serializer
 * annotations and for fromString so the names stay in step.
 */
package nl.garnolin.mcdpg.amalia.model

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ContentAccessCategory {
  @SerialName(Name.FREE) @SerializedName(Name.FREE) Free,
  @SerialName(Name.PAYWALL) @SerializedName(Name.PAYWALL) PayWall,
  @SerialName(Name.LOGINWALL) @SerializedName(Name.LOGINWALL) LoginWall;

  companion object {
    val Default = Free

    /**
     * Matching is exact and case-sensitive, so null or any other text, such as "free", falls back
     * to Free.
     */
    fun fromString(string: String?) = when (string) {
      Name.FREE -> Free
      Name.PAYWALL -> PayWall
      Name.LOGINWALL -> LoginWall
      else -> Default
    }
  }

  private object Name {
    const val FREE = "FREE"
    const val PAYWALL = "PAYWALL"
    const val LOGINWALL = "LOGINWALL"
  }
}

/*
 * Carries a user's identifier and email address, read from the JSON keys sub and email; Keep stops
 * code shrinking from removing or renaming the class.
 */
package nl.pellatix.data.datamodel

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class UserInfoResponse(
    @Json(name = "sub")
    val userId: String,
    @Json(name = "email")
    val userEmailAddress: String,
) {
    companion object {
        val empty = UserInfoResponse(
            userId = "",
            userEmailAddress = "",
        )
    }
}

/*
 * Holds the user id, optional email address and token read from JSON.
 */
package nl.pellatix.edition.domain.auth

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SelectivesTokenResponse(
    val userId: String,
    var emailAddress: String?,
    val jwtToken: String
)

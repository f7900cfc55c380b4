/*
 * Holds the JSON body for the token update; mode and platform default to "release" and "Android".
 */
package nl.pellatix.network.api.push

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateTokenRequestBody(
    val newDeviceToken: String,
    val oldDeviceToken: String,
    val applicationMode: String = "release",
    val platformIdentifier: String = "Android",
)

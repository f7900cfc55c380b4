/*
 * Moshi-mapped holder for one required access token string, kept from code shrinking.
 */
package nl.pellatix.data.datamodel

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AccessTokenValidatorResponse(
        @Json(name = "accessToken")
        val accessToken: String
)

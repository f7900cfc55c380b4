/*
 * Holds a server error body: the error code and its error_description text, both required.
 */
package net.pellatix.pipoidcsdk.client.oidc

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class OidcErrorResponse(
    @Json(name = "error_description") val description: String,
    val error: String
)

package net.pellatix.pipoidcsdk.client.oidc

import com.squareup.moshi.JsonClass

/**
 * The error body of a refused token or userinfo call, e.g. {"error":"invalid_grant"}.
 */
@JsonClass(generateAdapter = true)
data class TokenRefreshErrorResponse(val error: String)

package net.pellatix.pipoidcsdk.client.ooas

import com.squareup.moshi.JsonClass

/**
 * The body of the account service's account call.
 */
@JsonClass(generateAdapter = true)
data class GetAccountInfoResponse(val email: String)

package com.pellatix.temptationsdk.data.model

import com.squareup.moshi.JsonClass

/**
 * Error model with the status code and error message returned by the API
 */
@JsonClass(generateAdapter = true)
class ResolveResponseError(
    val statusCode: Int,
    val message: String
)

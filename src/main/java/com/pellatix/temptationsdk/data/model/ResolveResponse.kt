package com.pellatix.temptationsdk.data.model

import com.squareup.moshi.JsonClass

/**
 * This class contains the models necessary to display a flow
 *
 * @param reducedContent Whether to reduce the content on the host page.
 * @param trackingId The tracking information to be applied
 * @param payWalls The paywall scenarios to be shown.
 * @param rawResponse The raw templates response
 * @param auth The auth value
 */
@JsonClass(generateAdapter = true)
data class ResolveResponse(
    val reducedContent: Boolean,
    val trackingId: Tracking,
    val payWalls: List<PayWall>,
    val rawResponse: TemplatesResponseRaw,
    val auth: String
)

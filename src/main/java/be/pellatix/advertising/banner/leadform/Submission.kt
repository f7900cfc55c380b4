/*
 * Holds one leadform submission body: output envelope, form values and auction id.
 */
package be.pellatix.advertising.banner.leadform

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Property names serve as the JSON keys, so renaming one changes the serialized body.
 */
@Serializable
data class Submission(
    val output: JsonElement,
    val formData: JsonElement,
    val auctionId: String
)

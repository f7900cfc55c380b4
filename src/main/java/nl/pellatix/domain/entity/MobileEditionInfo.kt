/*
 * Holds one mobile edition's identifiers, URLs and dates as Moshi reads them from JSON.
 */
package nl.pellatix.domain.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

/**
 * The generated adapter reads the JSON key mobileEditionUrl into path, and the other keys match
 * the property names.
 */
@JsonClass(generateAdapter = true)
data class MobileEditionInfo (
    val id: String,
    val title: String,

    /**
     * Mobile edition URL without base URL, example: `/path/to/edition`
     */
    @Json(name = "mobileEditionUrl")
    val path: String,

    val url: String,
    val assetBundleUrl: String,

    val publicationTime: Date,
    val issueDate: Date
)

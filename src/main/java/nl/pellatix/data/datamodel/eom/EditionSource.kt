package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonClass

/**
 * Model class representing a source in the flex edition format.
 */
@JsonClass(generateAdapter = true)
data class EditionSource(
    val _type: String,
    val fileSize: Double,
    val storagePath: String,
    val url: String
) : FlexSource

/*
 * Data class holding an image source, an optional storage path, a size and a crop flag, with Moshi
 * generating its JSON adapter.
 */
package nl.pellatix.data.datamodel.eom

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SlimImageStyle(
    val source: String?,
    val storagePath: String? = null,
    override val width: Int,
    override val height: Int,
    override val circleCrop: Boolean = false
) : FlexImageStyle

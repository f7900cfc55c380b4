/*
 * An image source with an optional size; a missing width or height decodes as 0.
 */
package nl.pellatix.edition.teasers.teasers

import kotlinx.serialization.Serializable

@Serializable
data class TeaserImageDto(
    val imageSource: String,
    val width: Int = 0,
    val height: Int = 0
)

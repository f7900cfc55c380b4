/*
 * Holds an image source with its integer width and height, serializable with
 * kotlinx.serialization.
 */
package nl.pellatix.edition.teasers.teasers

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ListTeaserImageDto(val imageSource: String, val width: Int, val height: Int)

package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.serialization.Serializable

/**
 * Space around (or, as inner padding, inside) an element, in dp.
 */
@Generated
@Serializable
data class Padding(
    val left: Float = 0f,
    val top: Float = 0f,
    val right: Float = 0f,
    val bottom: Float = 0f
)

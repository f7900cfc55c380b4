package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.serialization.Serializable

/**
 * A position or offset in dp.
 */
@Generated
@Serializable
data class Point(
    val x: Float = 0f,
    val y: Float = 0f
)

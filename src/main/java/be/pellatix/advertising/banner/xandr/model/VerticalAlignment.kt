package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.serialization.Serializable

/**
 * Where the children of a row sit vertically; the entry names are the JSON values.
 */
@Generated
@Serializable
enum class VerticalAlignment {
    top,
    center,
    bottom
}

/*
 * Serializable, documented holder of a single profile name string.
 */
package be.pellatix.advertising.banner.config

import be.pellatix.advertising.banner.base.annotation.InDocumentation
import kotlinx.serialization.Serializable

@InDocumentation
@Serializable
class Platform(
    val profileName: String
)

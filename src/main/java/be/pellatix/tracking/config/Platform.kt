package be.pellatix.tracking.config

import be.pellatix.tracking.base.annotation.InDocumentation

/**
 * Represents a platform configuration with a profile name.
 */
@InDocumentation
class Platform(
    /**
     * The name of the platform profile.
     */
    val profileName: String
)

package be.pellatix.advertising.userprofile.config

import kotlinx.serialization.Serializable

/**
 * The app profile whose config is loaded.
 */
@Serializable
class Platform(
    val profileName: String
)

/*
 * Maps each deployment environment to the init endpoint URL for a platform, inserting the
 * platform's profile name into the path.
 */
package be.pellatix.tracking.config

import be.pellatix.tracking.base.annotation.InDocumentation

@InDocumentation
enum class Environment {
    PRODUCTION,
    ACCEPTANCE;

    fun host(
        platform: Platform,
    ): String {
        return when (this) {
            PRODUCTION -> "https://api.tracking.example/mobile/${platform.profileName}/trackingsdk/init"
            ACCEPTANCE -> "https://api-nonprod.tracking.example/mobile/${platform.profileName}/trackingsdk/init"
        }
    }
}

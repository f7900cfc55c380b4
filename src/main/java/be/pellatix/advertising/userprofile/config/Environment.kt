/*
 * Gives each deployment environment its init endpoint URL, with the platform's profileName used as
 * a path segment.
 */
package be.pellatix.advertising.userprofile.config

enum class Environment {
    PRODUCTION,
    ACCEPTANCE;

    fun host(platform: Platform): String = when (this) {
        PRODUCTION -> "https://userprofile.example/mobile/${platform.profileName}/userprofilesdk/init"
        ACCEPTANCE -> "https://userprofile-nonprod.example/mobile/${platform.profileName}/userprofilesdk/init"
    }

}

package be.pellatix.advertising.banner.config

import be.pellatix.advertising.banner.base.annotation.InDocumentation

@InDocumentation
enum class Environment {
    /**
     * Directs requests to the live production environment.
     *
     * <p>Meant for generally available versions of the app.</p>
     */
    PRODUCTION,

    /**
     * Directs requests to the test environment meant for acceptance testing.
     *
     * <p>Meant for QA testing of an app release.</p>
     */
    ACCEPTANCE;

    /**
     * The platform profile name is embedded in the init endpoint path.
     */
    fun host(platform: Platform): String = when (this) {
        PRODUCTION -> "https://service.example/mobile/${platform.profileName}/advertisingsdk/init"
        ACCEPTANCE -> "https://service-staging.example/mobile/${platform.profileName}/advertisingsdk/init"
    }
}

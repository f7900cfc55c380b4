package nl.garnolin.mcdpg.amalia.destination.games

import nl.garnolin.mcdpg.amalia.destination.games.player.ui.MCDPGGamesDestinationPlayerFeedbackLauncher
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * Configuration class for settings specific to the Games Destination module within the Amalia framework.
 *
 * This class encapsulates various configurations required for the games destination feature,
 * implementing the [AmaliaModuleSettings] interface to integrate seamlessly with the AmaliaModule system.
 *
 * @property themes Defines the themes to be applied within the games destination module.
 * @property feedbackLauncher Allows customization of how feedback is gathered after playing a game.
 * @property urlLauncher Provides a mechanism for launching a URL when required by a game's functionality.
 */
class AmaliaDestinationGamesSettings internal constructor(
    internal val themes: MCDPGGamesDestinationThemes,
    internal val feedbackLauncher: MCDPGGamesDestinationPlayerFeedbackLauncher?,
    internal val urlLauncher: MCDPGGamesDestinationUrlLauncher?
) : AmaliaModuleSettings {

    /**
     * Builder class for configuring and creating instances of [AmaliaDestinationGamesSettings].
     * This provides a DSL for adding various configurations in a fluent manner.
     *
     * @property themes The `MCDPGGamesDestinationThemes` object defining visual themes for the games destination module.
     */
    @AmaliaModuleDsl
    class Builder(private val themes: MCDPGGamesDestinationThemes) {

        /**
         * Both launchers stay null unless the builder block assigns them, and build passes them
         * through unchanged. Consumers of the settings must handle a missing feedback or URL
         * launcher, since null is the default and nothing here rejects it.
         */
        var feedbackLauncher: MCDPGGamesDestinationPlayerFeedbackLauncher? = null
        var urlLauncher: MCDPGGamesDestinationUrlLauncher? = null

        /**
         * Constructs an instance of [AmaliaDestinationGamesSettings] with the configuration
         * provided via this builder.
         *
         * @return A new instance of [AmaliaDestinationGamesSettings].
         */
        fun build(): AmaliaDestinationGamesSettings {
            // Each call creates a new settings instance from the builder's current values, so
            // calling build again after changing a launcher does not affect settings that were
            // already built. The themes always come from the constructor argument and cannot be
            // replaced afterwards.
            return AmaliaDestinationGamesSettings(
                themes,
                feedbackLauncher,
                urlLauncher
            )
        }
    }
}

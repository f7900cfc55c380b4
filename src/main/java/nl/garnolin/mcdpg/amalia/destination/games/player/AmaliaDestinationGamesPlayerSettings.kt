package nl.garnolin.mcdpg.amalia.destination.games.player

import nl.garnolin.mcdpg.amalia.destination.games.player.ui.MCDPGGamesDestinationPlayerFeedbackLauncher
import nl.garnolin.mcdpg.amalia.destination.games.player.ui.theme.MCDPGGameDestinationPlayerThemesData
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * Data class containing all Games Destination Player module properties / initialization data.
 */
public data class AmaliaDestinationGamesPlayerSettings(
    internal val themeData: MCDPGGameDestinationPlayerThemesData,
    internal val feedbackLauncher: MCDPGGamesDestinationPlayerFeedbackLauncher?,
) : AmaliaModuleSettings {

    /**
     * Builder class for the [AmaliaDestinationGamesPlayerSettings] data class.
     */
    @AmaliaModuleDsl
    public class Builder(
        private var themesData: MCDPGGameDestinationPlayerThemesData,
    ) {

        /**
         * The "feedback launcher" passed on to the built settings.
         * See the docs of [MCDPGGamesDestinationPlayerFeedbackLauncher] for additional information.
         */
        public var feedbackLauncher: MCDPGGamesDestinationPlayerFeedbackLauncher? = null

        /** @return A new instance of [AmaliaDestinationGamesPlayerSettings] based on the values written to this builder. */
        public fun build(): AmaliaDestinationGamesPlayerSettings =
            AmaliaDestinationGamesPlayerSettings(
                themeData = themesData,
                feedbackLauncher = feedbackLauncher,
            )
    }
}

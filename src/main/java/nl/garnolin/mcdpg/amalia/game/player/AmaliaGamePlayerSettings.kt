/*
 * Holds the game player's settings and the DSL builder that creates them.
 */
package nl.garnolin.mcdpg.amalia.game.player

import nl.garnolin.mcdpg.amalia.game.player.gameview.webview.util.AmaliaDebugBitmapLogger
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

public data class AmaliaGamePlayerSettings(
    internal val debugBitmapLogger: AmaliaDebugBitmapLogger?
) : AmaliaModuleSettings {
    @AmaliaModuleDsl
    public class Builder {
        private var debugBitmapLogger: AmaliaDebugBitmapLogger? = null

        /**
         * Copies the builder's current logger into the settings. That logger is null unless
         * something inside the builder sets it.
         */
        public fun build(): AmaliaGamePlayerSettings =
            AmaliaGamePlayerSettings(debugBitmapLogger)
    }
}

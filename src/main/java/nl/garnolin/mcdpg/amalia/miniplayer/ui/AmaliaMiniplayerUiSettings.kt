/*
 * Holds the miniplayer theme data as module settings, produced by a builder whose themeData may be
 * reassigned before build().
 */
package nl.garnolin.mcdpg.amalia.miniplayer.ui

import nl.garnolin.mcdpg.amalia.miniplayer.ui.theme.MCDPGMiniplayerThemeData
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

public class AmaliaMiniplayerUiSettings(

    public val themeData: MCDPGMiniplayerThemeData,
) : AmaliaModuleSettings {
    @AmaliaModuleDsl
    public class Builder {

        /**
         * If the caller never assigns a theme, it defaults to one constructed with no arguments.
         */
        public var themeData: MCDPGMiniplayerThemeData = MCDPGMiniplayerThemeData()

        /**
         * Build AmaliaMiniplayerUiSettings from Builder
         */
        public fun build(): AmaliaMiniplayerUiSettings {
            // Reassigning themeData after build() does not change settings already built.
            return AmaliaMiniplayerUiSettings(
                themeData = themeData,
            )
        }
    }
}

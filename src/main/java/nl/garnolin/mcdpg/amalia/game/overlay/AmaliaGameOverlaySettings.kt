/*
 * Holds the overlay's theme. The DSL Builder starts from a default theme, the module's lambda may
 * replace it, and build copies the result into the immutable settings.
 */
package nl.garnolin.mcdpg.amalia.game.overlay

import nl.garnolin.mcdpg.amalia.game.overlay.ui.theme.MCDPGGameOverlayThemeData
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

data class AmaliaGameOverlaySettings(
    val themeData: MCDPGGameOverlayThemeData
) : AmaliaModuleSettings {

    @AmaliaModuleDsl
    class Builder {
        /**
         * If the configuring lambda never assigns this, the overlay uses the default theme.
         */
        var themeData: MCDPGGameOverlayThemeData = MCDPGGameOverlayThemeData()

        fun build(): AmaliaGameOverlaySettings = AmaliaGameOverlaySettings(
            themeData = themeData
        )
    }
}

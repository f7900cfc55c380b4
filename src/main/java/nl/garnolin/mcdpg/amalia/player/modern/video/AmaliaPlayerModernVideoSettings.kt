/*
 * Defines a settings type with no fields; its builder, marked for the module DSL, returns a new
 * empty settings instance on each build.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

class AmaliaPlayerModernVideoSettings : AmaliaModuleSettings {
    @AmaliaModuleDsl
    class Builder {
        fun build(): AmaliaPlayerModernVideoSettings {
            return AmaliaPlayerModernVideoSettings()
        }
    }
}

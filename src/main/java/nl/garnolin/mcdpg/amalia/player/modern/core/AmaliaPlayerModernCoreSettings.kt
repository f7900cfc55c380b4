/*
 * Settings type for the core module; build always returns a new, empty instance, whatever the DSL
 * block does.
 */
package nl.garnolin.mcdpg.amalia.player.modern.core

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * Has no options; Builder exists so the module DSL keeps one shape.
 */
class AmaliaPlayerModernCoreSettings : AmaliaModuleSettings {

    @AmaliaModuleDsl
    class Builder {
        fun build() = AmaliaPlayerModernCoreSettings()
    }
}

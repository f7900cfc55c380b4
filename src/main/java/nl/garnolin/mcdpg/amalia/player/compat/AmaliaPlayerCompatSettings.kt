/*
 * Module settings with no options, whose DSL builder returns a new, empty instance on every build
 * call.
 */
package nl.garnolin.mcdpg.amalia.player.compat

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

class AmaliaPlayerCompatSettings : AmaliaModuleSettings {
    @AmaliaModuleDsl
    class Builder {
        fun build(): AmaliaPlayerCompatSettings {
            return AmaliaPlayerCompatSettings()
        }
    }
}

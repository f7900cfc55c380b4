/*
 * Settings with no options: the Builder is the receiver of the module's configuration lambda, and
 * build returns a new empty instance.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.state

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

class AmaliaPlayerLegacyStateSettings : AmaliaModuleSettings {
    @AmaliaModuleDsl
    class Builder {
        fun build() = AmaliaPlayerLegacyStateSettings()
    }
}

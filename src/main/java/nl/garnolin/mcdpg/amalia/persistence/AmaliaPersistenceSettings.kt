/*
 * The settings carry no options: build() always returns a new empty instance, so the module's
 * configuration lambda has nothing to set.
 */
package nl.garnolin.mcdpg.amalia.persistence

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * Settings for the Amalia persistence module.
 */
class AmaliaPersistenceSettings : AmaliaModuleSettings {

    @AmaliaModuleDsl
    class Builder {
        fun build() = AmaliaPersistenceSettings()
    }
}

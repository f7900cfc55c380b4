/*
 * Builder.build() returns a new, empty AmaliaAuthCoreSettings on each call, so whatever a settings
 * lambda does, the resulting settings are the same.
 */
package nl.garnolin.mcdpg.amalia.auth.core

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * Holds no options; the builder exists so the module follows the common settings DSL.
 */
public class AmaliaAuthCoreSettings : AmaliaModuleSettings {
    @AmaliaModuleDsl
    public class Builder {
        public fun build(): AmaliaAuthCoreSettings = AmaliaAuthCoreSettings()
    }
}

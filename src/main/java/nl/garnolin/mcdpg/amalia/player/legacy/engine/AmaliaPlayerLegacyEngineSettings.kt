/*
 * Holds no values. The Builder's constructor is internal, so only this module creates it; it
 * serves as the receiver for the module's settings block and builds an empty settings instance.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.engine

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * Settings for the [AmaliaPlayerLegacyEngineModule].
 */
public class AmaliaPlayerLegacyEngineSettings(
) : AmaliaModuleSettings {

    @AmaliaModuleDsl
    public class Builder internal constructor() {
        public fun build(): AmaliaPlayerLegacyEngineSettings = AmaliaPlayerLegacyEngineSettings()
    }
}

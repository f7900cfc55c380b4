/*
 * Settings for the legacy media source module carry no values, and the builder, which only this
 * module can construct, just returns a new instance.
 */
package nl.garnolin.mcdpg.amalia.player.legacy.mediasource

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

public class AmaliaPlayerLegacyMediasourceSettings : AmaliaModuleSettings {

    @AmaliaModuleDsl
    public class Builder internal constructor() {
        public fun build(): AmaliaPlayerLegacyMediasourceSettings {
            return AmaliaPlayerLegacyMediasourceSettings()
        }
    }
}

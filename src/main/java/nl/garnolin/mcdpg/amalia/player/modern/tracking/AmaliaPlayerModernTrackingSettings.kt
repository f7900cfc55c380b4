/*
 * Tracking settings hold no fields, the builder takes no options, and each build() call returns a
 * new instance.
 */
package nl.garnolin.mcdpg.amalia.player.modern.tracking

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

class AmaliaPlayerModernTrackingSettings : AmaliaModuleSettings {

    @AmaliaModuleDsl
    class Builder {
        fun build() = AmaliaPlayerModernTrackingSettings()
    }
}

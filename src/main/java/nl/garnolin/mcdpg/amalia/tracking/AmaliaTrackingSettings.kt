/*
 * Settings with no options; the builder only gives the module's DSL block a receiver and builds an
 * empty instance.
 */
package nl.garnolin.mcdpg.amalia.tracking

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

class AmaliaTrackingSettings : AmaliaModuleSettings {
    @AmaliaModuleDsl
    class Builder {
        fun build(): AmaliaTrackingSettings = AmaliaTrackingSettings()
    }
}

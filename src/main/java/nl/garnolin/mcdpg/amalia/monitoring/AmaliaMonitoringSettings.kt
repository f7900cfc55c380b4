/*
 * Monitoring settings carry no values; the Builder only produces an empty instance.
 */
package nl.garnolin.mcdpg.amalia.monitoring

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

class AmaliaMonitoringSettings : AmaliaModuleSettings {
    @AmaliaModuleDsl
    class Builder {
        fun build() = AmaliaMonitoringSettings()
    }
}

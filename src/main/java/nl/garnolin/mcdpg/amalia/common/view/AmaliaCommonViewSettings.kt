/*
 * Builder offers nothing to set, so build() always gives a new, empty AmaliaCommonViewSettings.
 */
package nl.garnolin.mcdpg.amalia.common.view

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * Holds no options; the builder exists so the module follows the common settings DSL.
 */
class AmaliaCommonViewSettings : AmaliaModuleSettings {
    @AmaliaModuleDsl
    class Builder {
        fun build(): AmaliaCommonViewSettings = AmaliaCommonViewSettings()
    }
}

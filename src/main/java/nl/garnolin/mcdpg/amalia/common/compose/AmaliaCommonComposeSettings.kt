/*
 * Builder has no setters, so the lambda given to AmaliaCommonComposeModule cannot change anything;
 * build() returns a fresh, empty instance on each call.
 */
package nl.garnolin.mcdpg.amalia.common.compose

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * Holds no options; the builder exists so the module follows the common settings DSL.
 */
class AmaliaCommonComposeSettings : AmaliaModuleSettings {
    @AmaliaModuleDsl
    class Builder {
        fun build(): AmaliaCommonComposeSettings = AmaliaCommonComposeSettings()
    }
}

package nl.garnolin.mcdpg.amalia.util.platform

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * Holds no options; the builder exists so the module follows the common settings DSL.
 */
class AmaliaUtilPlatformSettings : AmaliaModuleSettings {
    @AmaliaModuleDsl
    class Builder {
        /**
         * Construct an AmaliaUtilPlatformSettings object that can be used in the
         * constructor of the [AmaliaUtilPlatformModule]
         *
         */
        fun build(): AmaliaUtilPlatformSettings {
            return AmaliaUtilPlatformSettings()
        }
    }
}

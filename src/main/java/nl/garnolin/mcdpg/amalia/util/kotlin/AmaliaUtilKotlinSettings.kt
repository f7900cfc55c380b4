/*
 * Gives the Kotlin utility module a settings type with no options, made through an empty DSL
 * builder.
 */
package nl.garnolin.mcdpg.amalia.util.kotlin

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * Holds no options; the builder exists so the module follows the common settings DSL.
 */
class AmaliaUtilKotlinSettings : AmaliaModuleSettings {
    @AmaliaModuleDsl
    class Builder {
        /**
         * Every build returns a new, empty settings instance.
         */
        fun build(): AmaliaUtilKotlinSettings = AmaliaUtilKotlinSettings()
    }
}

/*
 * The module's constructor applies the caller's lambda to a Builder and keeps build()'s result,
 * which is always a new instance without fields.
 */
package nl.garnolin.mcdpg.amalia.common.activity

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * Holds no options; the builder exists so the module follows the common settings DSL.
 */
class AmaliaCommonActivitySettings : AmaliaModuleSettings {
    @AmaliaModuleDsl
    class Builder {
        fun build(): AmaliaCommonActivitySettings = AmaliaCommonActivitySettings()
    }
}

/*
 * AmaliaCommonDataModule applies its lambda to this Builder and keeps build()'s result, a new
 * instance with no fields.
 */
package nl.garnolin.mcdpg.amalia.common.data

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * Holds no options; the builder exists so the module follows the common settings DSL.
 */
class AmaliaCommonDataSettings : AmaliaModuleSettings {
    @AmaliaModuleDsl
    class Builder {
        fun build(): AmaliaCommonDataSettings = AmaliaCommonDataSettings()
    }
}

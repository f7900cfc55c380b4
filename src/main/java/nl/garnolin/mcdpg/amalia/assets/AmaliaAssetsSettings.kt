package nl.garnolin.mcdpg.amalia.assets

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * Assets settings to configure Amalia assets.
 */
class AmaliaAssetsSettings : AmaliaModuleSettings {

    /**
     * Builder for an [AmaliaAssetsSettings].
     */
    @AmaliaModuleDsl
    class Builder {

        /**
         * Builder carries no options yet, so every build gives an equivalent instance.
         */
        fun build(): AmaliaAssetsSettings = AmaliaAssetsSettings()
    }
}

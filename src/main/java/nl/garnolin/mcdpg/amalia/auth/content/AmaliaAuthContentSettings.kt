package nl.garnolin.mcdpg.amalia.auth.content

import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * Settings for the Auth Content module.
 */
public class AmaliaAuthContentSettings : AmaliaModuleSettings {
    /**
     * Builder for the settings.
     */
    @AmaliaModuleDsl
    public class Builder {
        /**
         * Builds the settings for this module.
         *
         * @return the settings
         */
        public fun build(): AmaliaAuthContentSettings = AmaliaAuthContentSettings()
    }
}

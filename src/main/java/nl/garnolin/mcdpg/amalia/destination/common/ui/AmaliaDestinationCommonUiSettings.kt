package nl.garnolin.mcdpg.amalia.destination.common.ui

import nl.garnolin.mcdpg.amalia.destination.common.ui.platformspacing.MCDPGDestinationSpacingProvider
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * Amalia destination common UI settings
 */
public class AmaliaDestinationCommonUiSettings(
    public val spacingProvider: MCDPGDestinationSpacingProvider
) : AmaliaModuleSettings {

    /**
     * Builder
     */
    @AmaliaModuleDsl
    public class Builder {

        /**
         * A provider for all the paddings and margins.
         */
        private var spacingProvider: MCDPGDestinationSpacingProvider = MCDPGDestinationSpacingProvider()

        /**
         * Sets the provider for all the paddings and margins.
         */
        public fun spacingProvider(provider: MCDPGDestinationSpacingProvider) {
            spacingProvider = provider
        }

        /**
         * If the builder block changes nothing, the settings get a default
         * MCDPGDestinationSpacingProvider.
         */
        public fun build(): AmaliaDestinationCommonUiSettings {
            return AmaliaDestinationCommonUiSettings(
                spacingProvider = spacingProvider
            )
        }
    }
}

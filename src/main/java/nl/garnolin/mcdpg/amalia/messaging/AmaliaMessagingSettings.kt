/*
 * Wraps the handler that AmaliaMessagingModule receives as a constructor argument. The Builder
 * holds only that handler, so the settings block passed to the module has nothing else to change,
 * and build always returns settings carrying that same handler.
 */
package nl.garnolin.mcdpg.amalia.messaging

import nl.garnolin.mcdpg.amalia.messaging.handler.MCDPGPlatformMessageHandler
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModuleDsl
import nl.garnolin.mcdpg.amalia.module.definition.settings.AmaliaModuleSettings

/**
 * Settings carrying the app's platform message handler.
 */
public class AmaliaMessagingSettings(
    public val platformMessageHandler: MCDPGPlatformMessageHandler
) : AmaliaModuleSettings {

    @AmaliaModuleDsl
    public class Builder(
        private val platformMessageHandler: MCDPGPlatformMessageHandler
    ) {
        public fun build(): AmaliaMessagingSettings = AmaliaMessagingSettings(platformMessageHandler)
    }
}

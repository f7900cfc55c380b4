/*
 * Exposes the registered AmaliaMessagingModule, its settings and its handler to Koin.
 */
package nl.garnolin.mcdpg.amalia.messaging.di

import nl.garnolin.mcdpg.amalia.messaging.AmaliaMessagingModule
import nl.garnolin.mcdpg.amalia.messaging.AmaliaMessagingSettings
import nl.garnolin.mcdpg.amalia.messaging.handler.MCDPGPlatformMessageHandler
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule = module {
    single<AmaliaMessagingModule> {
        // Looked up on first resolution, not when the module loads, so a missing registration
        // shows up as this error the first time something asks for it.
        get<AmaliaModuleRegistry>()[AmaliaMessagingModule::class]
            ?: error("No module registered for ${AmaliaMessagingModule::class}")
    }
    // These are factories, but each reads the single module instance, so every caller gets the
    // same settings and handler.
    factory<AmaliaMessagingSettings> { get<AmaliaMessagingModule>().settings }
    factory<MCDPGPlatformMessageHandler> { get<AmaliaMessagingSettings>().platformMessageHandler }
}

public val messagingModules: List<Module> = listOf(amaliaModule)

/*
 * Koin definitions that resolve the registered AmaliaPushProviderModule, then its settings, then
 * their push subscription provider, with each one taken from the one before.
 */
package nl.garnolin.mcdpg.amalia.push.provider.di

import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.push.provider.AmaliaPushProviderModule
import nl.garnolin.mcdpg.amalia.push.provider.AmaliaPushProviderSettings
import nl.garnolin.mcdpg.amalia.push.provider.provider.MCDPGPushSubscriptionProvider
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule = module(createdAtStart = false) {
    single<AmaliaPushProviderModule> {
        // Throws an error when the registry holds no module of this class.
        get<AmaliaModuleRegistry>()[AmaliaPushProviderModule::class]
            ?: error("No module registered for ${AmaliaPushProviderModule::class}")
    }
    // A factory, so each request reads the settings again from the single module instance.
    factory<AmaliaPushProviderSettings> {
        get<AmaliaPushProviderModule>().settings
    }
    factory<MCDPGPushSubscriptionProvider> {
        get<AmaliaPushProviderSettings>().pushSubscriptionProvider
    }
}

public val pushProviderModules: List<Module> = listOf(
    amaliaModule
)

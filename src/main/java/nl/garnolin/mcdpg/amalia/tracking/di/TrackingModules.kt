/*
 * Declares the Koin modules of the tracking module and returns them together. The registered
 * tracking module is looked up once from the module registry, and its settings are read from it on
 * each request. The main dispatcher is a single instance. The game dispatchers, event factories
 * and player tracking helpers are built anew on every injection.
 */
package nl.garnolin.mcdpg.amalia.tracking.di

import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.tracking.AmaliaTrackingModule
import nl.garnolin.mcdpg.amalia.tracking.AmaliaTrackingSettings
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.game.destination.AmaliaGameDestinationPlayerTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.game.destination.AmaliaGameDestinationPlayerTrackingEventFactory
import nl.garnolin.mcdpg.amalia.tracking.game.legacy.AmaliaLegacyGameTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.game.legacy.AmaliaLegacyGameTrackingEventFactory
import nl.garnolin.mcdpg.amalia.tracking.interaction.AmaliaInteractionTrackingEventBuilderFactory
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingAdProperties
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingSceneProvider
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule = module {
    single<AmaliaTrackingModule> {
        // Resolution fails with an error when the tracking module was never registered; it never
        // yields null.
        get<AmaliaModuleRegistry>()[AmaliaTrackingModule::class]
            ?: error("No module registered for ${AmaliaTrackingModule::class}")
    }
    // A factory, so the settings are read from the module on each injection and not cached here.
    factory<AmaliaTrackingSettings> { get<AmaliaTrackingModule>().settings }
}

private val dispatcherModule = module {
    // One dispatcher for the whole SDK, so every observer the app registers sees every event.
    single { MCDPGTrackingDispatcher() }
    factory { AmaliaGameDestinationPlayerTrackingDispatcher(get()) }
    factory { AmaliaLegacyGameTrackingDispatcher(get()) }
}

private val eventModule = module {
    factory { AmaliaInteractionTrackingEventBuilderFactory(get()) }
    factory { AmaliaGameDestinationPlayerTrackingEventFactory() }
    factory { AmaliaLegacyGameTrackingEventFactory() }
    factory { AmaliaPlayerTrackingAdProperties() }
    factory { AmaliaPlayerTrackingSceneProvider() }
}

/**
 * Returns a new list on each call, but the modules in it are the same instances every time.
 */
fun getTrackingModules(): List<Module> = listOf(amaliaModule, dispatcherModule, eventModule)

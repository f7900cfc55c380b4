/*
 * Registers the Koin bindings for auth core: the registered core module and its settings, one
 * shared gate-history repository, and the play-audio action handler with its tracking. The
 * registry, intent resolver, reducer factory and qualified dispatchers must come from other
 * modules in the same Koin application.
 */
package nl.garnolin.mcdpg.amalia.auth.core.di

import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.auth.core.AmaliaAuthCoreModule
import nl.garnolin.mcdpg.amalia.auth.core.AmaliaAuthCoreSettings
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.PlayAudioActionHandler
import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.PlayAudioActionResolverTracking
import nl.garnolin.mcdpg.amalia.auth.core.data.AuthGateLastHistoryRepository
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.MCDPGAudioPlayerCoordinator
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.resolver.AmaliaAudioPlayerModernResolverTrackingReducer
import nl.garnolin.mcdpg.amalia.podcast.data.intent.PodcastIntentResolver
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule = module {
    single<AmaliaAuthCoreModule> {
        // The core module must have been registered with the registry beforehand
        val module: AmaliaModule<*>? = get<AmaliaModuleRegistry>().get(AmaliaAuthCoreModule::class)
        // Throws IllegalStateException when nothing is registered; the cast then throws if the
        // entry is another module type.
        checkNotNull(module) { "No module registered for ${AmaliaAuthCoreModule::class}" } as AmaliaAuthCoreModule
    }
    // As a factory, the settings are read from the module on every injection, not cached.
    factory<AmaliaAuthCoreSettings> { get<AmaliaAuthCoreModule>().settings }
}

private val dataModule = module {
    // Single, so every consumer shares one repository and its stored history.
    single<AuthGateLastHistoryRepository> { AuthGateLastHistoryRepository() }
}

private val trackingModule = module {
    factory {
        PlayAudioActionResolverTracking(
            get<AmaliaAudioPlayerModernResolverTrackingReducer.Factory>(),
        )
    }
}

private val queuedActionModule = module {
    // A new handler per injection; the coordinator object is passed directly, not resolved through
    // Koin.
    factory {
        PlayAudioActionHandler(
            get<PodcastIntentResolver>(),
            get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.ioDispatcher),
            get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            MCDPGAudioPlayerCoordinator,
            get<PlayAudioActionResolverTracking>(),
        )
    }
}

/**
 * Load these together, since the handler's tracking dependency lives in trackingModule.
 */
val authModules: List<Module> = listOf(
    amaliaModule,
    dataModule,
    trackingModule,
    queuedActionModule,
)

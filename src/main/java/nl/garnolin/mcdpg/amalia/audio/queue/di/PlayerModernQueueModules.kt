/*
 * Wires the audio queue and podcast autoplay into Koin. It registers one shared MCDPGAudioQueue, a
 * PodcastAutoPlayHandler built fresh on each lookup, and one AutoPlayTriggerObserver holding the
 * queue, a handler and the current audio player provider. Everything else they take must come from
 * other loaded Koin modules: the episode repository, the auth core module, the monitor, the
 * tracking factories, the intent resolver and the two qualified dispatchers. Otherwise the lookup
 * fails when the observer or a handler is first created.
 */
package nl.garnolin.mcdpg.amalia.audio.queue.di

import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.audio.playback.tracking.AmaliaPodcastPlayerTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.audio.queue.MCDPGAudioQueue
import nl.garnolin.mcdpg.amalia.audio.queue.autoplay.AutoPlayTriggerObserver
import nl.garnolin.mcdpg.amalia.audio.queue.autoplay.PodcastAutoPlayHandler
import nl.garnolin.mcdpg.amalia.auth.core.AmaliaAuthCoreModule
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner.AmaliaCurrentAudioPlayerProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.MCDPGAudioPlayerCoordinator
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.resolver.AmaliaAudioPlayerModernResolverTrackingReducer
import nl.garnolin.mcdpg.amalia.player.modern.tracking.session.AmaliaPlayerModernSessionIdProvider
import nl.garnolin.mcdpg.amalia.podcast.data.intent.PodcastIntentResolver
import nl.garnolin.mcdpg.amalia.podcast.data.repository.AmaliaPodcastEpisodeRepository
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Kept private so that other code reaches it only through playerModernQueueModules.
 */
private val queueModule = module {
    // One queue for the app, so what is queued anywhere plays after the current item.
    single { MCDPGAudioQueue() }
    // factory gives a new handler on every get. The observer, being single, takes one handler at
    // creation and keeps it for its lifetime.
    factory {
        // playerCoordinator is the MCDPGAudioPlayerCoordinator object itself, not a Koin lookup,
        // so a Koin module cannot replace it. Both dispatchers share one type, so only their
        // qualifiers decide which parameter gets the main dispatcher and which gets IO.
        PodcastAutoPlayHandler(
            podcastEpisodeRepository = get<AmaliaPodcastEpisodeRepository>(),
            authCoreModule = get<AmaliaAuthCoreModule>(),
            monitor = get<Monitor>(),
            trackingPropertiesProviderFactory = get<AmaliaPodcastPlayerTrackingPropertiesProvider.Factory>(),
            sessionIdFactory = get<AmaliaPlayerModernSessionIdProvider>(),
            playerCoordinator = MCDPGAudioPlayerCoordinator,
            podcastIntentResolver = get<PodcastIntentResolver>(),
            resolverTrackingReducerFactory = get<AmaliaAudioPlayerModernResolverTrackingReducer.Factory>(),
            mainDispatcher = get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            ioDispatcher = get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.ioDispatcher),
        )
    }
    // One observer for the app; Koin builds it on first request unless told to create it earlier.
    single {
        // Receives the same queue instance as every other MCDPGAudioQueue lookup, because the
        // queue is declared single.
        AutoPlayTriggerObserver(
            currentAudioPlayerProvider = get<AmaliaCurrentAudioPlayerProvider>(),
            queue = get<MCDPGAudioQueue>(),
            podcastAutoPlayHandler = get<PodcastAutoPlayHandler>(),
            mainDispatcher = get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
        )
    }
}

/**
 * The only part of this file visible to the rest of the module.
 */
internal val playerModernQueueModules: List<Module> = listOf(queueModule)

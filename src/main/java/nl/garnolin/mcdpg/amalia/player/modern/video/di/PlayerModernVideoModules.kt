/*
 * Registers the modern video player's dependencies with Koin in three modules, exported together
 * as one list. The video module instance comes from the shared module registry, and its settings
 * are read from that instance. The video player factory is shared, while each coordinator factory
 * is built new with the main dispatcher. Tracking reducer factories are made fresh on each
 * request, but the reducer pool is a single instance, so every state observer factory and the
 * control tracking work on the same pool.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.di

import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.module.definition.AmaliaModule
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingKeyFactory
import nl.garnolin.mcdpg.amalia.player.modern.tracking.session.AmaliaPlayerModernSessionIdProvider
import nl.garnolin.mcdpg.amalia.player.modern.video.AmaliaPlayerModernVideoModule
import nl.garnolin.mcdpg.amalia.player.modern.video.AmaliaPlayerModernVideoSettings
import nl.garnolin.mcdpg.amalia.player.modern.video.player.VideoPlayerFactory
import nl.garnolin.mcdpg.amalia.player.modern.video.playercoordinator.LocalVideoPlayerCoordinatorFactory
import nl.garnolin.mcdpg.amalia.player.modern.video.tracking.AmaliaVideoPlayerModernPlayerTrackingReducerPool
import nl.garnolin.mcdpg.amalia.player.modern.video.tracking.control.AmaliaVideoPlayerModernControlTracking
import nl.garnolin.mcdpg.amalia.player.modern.video.tracking.observer.AmaliaVideoPlayerModernTrackingStateObserver
import nl.garnolin.mcdpg.amalia.player.modern.video.tracking.player.AmaliaVideoPlayerModernPlayerTrackingReducer
import nl.garnolin.mcdpg.amalia.player.modern.video.tracking.resolver.AmaliaVideoPlayerModernResolverTrackingReducer
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingSceneProvider
import nl.garnolin.mcdpg.amalia.util.kotlin.delaytask.AmaliaDelayedLoopableTask
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * With createdAtStart set to false, each definition is built only on its first request, so the
 * registry lookup below runs only when the video module is first needed.
 */
private val amaliaModule: Module = module(createdAtStart = false) {
    single<AmaliaPlayerModernVideoModule> {
        // A missing registry entry for this class raises IllegalStateException here, so resolving
        // the video module or its settings fails until the module is registered.
        val module: AmaliaModule<*> = get<AmaliaModuleRegistry>()
            .get(AmaliaPlayerModernVideoModule::class)
            ?: throw IllegalStateException("No module registered for ${AmaliaPlayerModernVideoModule::class}")

        // The registry returns a general AmaliaModule, and this cast throws ClassCastException if
        // the stored entry is some other module type.
        module as AmaliaPlayerModernVideoModule
    }

    // Being a factory, every injection reads settings again from the single cached module
    // instance.
    factory<AmaliaPlayerModernVideoSettings> {
        get<AmaliaPlayerModernVideoModule>().settings
    }
}

private val playerModule: Module = module(createdAtStart = false) {
    single<VideoPlayerFactory> {
        VideoPlayerFactory()
    }

    factory<LocalVideoPlayerCoordinatorFactory> {
        val playerFactory: VideoPlayerFactory = get<VideoPlayerFactory>()
        // The qualifier chooses the main dispatcher from among the bound CoroutineDispatcher
        // instances.
        val dispatcher: CoroutineDispatcher = get(AmaliaKoinQualifierUtilKotlin.mainDispatcher)
        LocalVideoPlayerCoordinatorFactory(
            videoPlayerFactory = playerFactory,
            mainDispatcher = dispatcher
        )
    }
}

private val trackingModule: Module = module(createdAtStart = false) {
    // Unlike the resolver reducer factory below, this one also needs the delayed loopable task
    // factory.
    factory<AmaliaVideoPlayerModernPlayerTrackingReducer.Factory> {
        AmaliaVideoPlayerModernPlayerTrackingReducer.Factory(
            dispatcher = get<MCDPGTrackingDispatcher>(),
            trackingSceneProvider = get<AmaliaPlayerTrackingSceneProvider>(),
            trackingKeyFactory = get<AmaliaPlayerModernTrackingKeyFactory>(),
            sessionIdFactory = get<AmaliaPlayerModernSessionIdProvider>(),
            amaliaDelayedLoopableTaskFactory = get<AmaliaDelayedLoopableTask.Factory>()
        )
    }

    factory<AmaliaVideoPlayerModernResolverTrackingReducer.Factory> {
        AmaliaVideoPlayerModernResolverTrackingReducer.Factory(
            dispatcher = get<MCDPGTrackingDispatcher>(),
            trackingSceneProvider = get<AmaliaPlayerTrackingSceneProvider>(),
            trackingKeyFactory = get<AmaliaPlayerModernTrackingKeyFactory>(),
            sessionIdFactory = get<AmaliaPlayerModernSessionIdProvider>()
        )
    }

    factory<AmaliaVideoPlayerModernTrackingStateObserver.Factory> {
        AmaliaVideoPlayerModernTrackingStateObserver.Factory(
            trackingReducerPool = get<AmaliaVideoPlayerModernPlayerTrackingReducerPool>()
        )
    }

    // The pool takes one reducer factory, resolved when the pool is first created, and keeps it
    // for the rest of its life.
    single<AmaliaVideoPlayerModernPlayerTrackingReducerPool> {
        AmaliaVideoPlayerModernPlayerTrackingReducerPool(
            videoTrackingReducerFactory = get<AmaliaVideoPlayerModernPlayerTrackingReducer.Factory>()
        )
    }

    single<AmaliaVideoPlayerModernControlTracking> {
        AmaliaVideoPlayerModernControlTracking(
            trackingReducerPool = get<AmaliaVideoPlayerModernPlayerTrackingReducerPool>()
        )
    }
}

/**
 * A caller loads this list to make all three modules' definitions available.
 */
val playerModernVideoModules: List<Module> = listOf(
    amaliaModule, playerModule, trackingModule
)

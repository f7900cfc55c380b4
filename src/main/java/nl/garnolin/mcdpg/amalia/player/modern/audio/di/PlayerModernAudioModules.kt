/*
 * Builds the Koin dependency-injection modules for the modern audio player and returns them
 * together from getPlayerModernAudioModules. amaliaModule looks up the registered audio module and
 * exposes its settings; playerModule wires the player owner, controller and state-machine pieces;
 * the session modules assemble the media library session callback; serviceModule and
 * trackingModule provide the mappers, history persistence and tracking reducer factories. Koin
 * resolves each get() only when a definition is first requested, so definitions can depend on
 * types declared in other modules whatever the list order. A single is built once per Koin context
 * and then shared, while a factory builds a new instance on every request.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.player.modern.audio.AmaliaPlayerModernAudioModule
import nl.garnolin.mcdpg.amalia.player.modern.audio.AmaliaPlayerModernAudioSettings
import nl.garnolin.mcdpg.amalia.player.modern.audio.error.crashlytics.AudioPlayerMonitor
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.exoplayer.ExoPlayerFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.statemachine.stateobserver.history.PersistHistoryStateObserverFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom.MediaCustomActionButtonProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.AmaliaAudioPlayerStateMachineFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.AmaliaAudioPlayerStateReducer
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.AmaliaAudioPlayerModernPlayerTrackingReducerPool
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.control.AmaliaAudioPlayerModernControlTracking
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.observer.AmaliaAudioPlayerModernTrackingStateObserver
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.player.AmaliaAudioPlayerModernPlayerTrackingReducer
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.resolver.AmaliaAudioPlayerModernResolverTrackingReducer
import nl.garnolin.mcdpg.amalia.player.modern.tracking.AmaliaPlayerModernTrackingKeyFactory
import nl.garnolin.mcdpg.amalia.player.modern.tracking.session.AmaliaPlayerModernSessionIdProvider
import nl.garnolin.mcdpg.amalia.tracking.dispatcher.MCDPGTrackingDispatcher
import nl.garnolin.mcdpg.amalia.tracking.player.AmaliaPlayerTrackingSceneProvider
import nl.garnolin.mcdpg.amalia.util.kotlin.delaytask.AmaliaDelayedLoopableTask
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.player.modern.audio.mapping.AmaliaAudioPlayableMediaItemMapper
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.AudioPlayerFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.ConnectedAudioPlayerFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.AudioPlaybackSpeedRepository
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner.AmaliaCurrentAudioPlayerProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.currentowner.AudioSharedPlayerOwnerHolder
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.playablecontroller.PlayableMediaControllerFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.AudioPlayerProgressTicker
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.MediaControllerFetcher
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.SharedMediaControllerHolder
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.callback.DelegatedMediaLibrarySessionCallback
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.callback.MediaLibrarySessionProgressFetcher
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.callback.MediaSessionCallbackDelegateRegistry
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.MediaSessionAvailableCommandProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom.MediaCustomActionHandler
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom.MediaCustomActionSessionCommandMapper
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.statemachine.AmaliaAudioPlayerStateMachinePool
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.LocalAudioPlayerCoordinatorFactory
import nl.garnolin.mcdpg.amalia.player.modern.core.mapping.PlayableHistoryMapper
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.core.module.Module
import org.koin.core.module.dsl.new
import org.koin.dsl.module

/**
 * The single runs the registry lookup once. The as? cast yields null when nothing is registered
 * under that class or the entry has another type, and error() then throws IllegalStateException at
 * the first resolution, not when the modules load.
 */
private val amaliaModule = module {
    single<AmaliaPlayerModernAudioModule> {
        get<AmaliaModuleRegistry>().get(AmaliaPlayerModernAudioModule::class) as? AmaliaPlayerModernAudioModule
            ?: error("No module registered for ${AmaliaPlayerModernAudioModule::class}")
    }
    // As a factory, this reads the settings property of the single module instance again on every
    // injection instead of caching one settings value.
    factory<AmaliaPlayerModernAudioSettings> { get<AmaliaPlayerModernAudioModule>().settings }
}

/**
 * new(::X) uses Koin's constructor DSL, which resolves every constructor parameter by its type
 * through get().
 */
val playerModule = module {
    // Audio player
    single { new(::AudioSharedPlayerOwnerHolder) }
    single { new(::AmaliaCurrentAudioPlayerProvider) }
    // A factory, so each consumer gets its own ticker instance.
    factory { new(::AudioPlayerProgressTicker) }
    factory { new(::PlayableMediaControllerFactory) }
    // A single, so MediaLibrarySessionProgressFetcher below reads the same pool of state machines
    // that the player code fills.
    single { new(::AmaliaAudioPlayerStateMachinePool) }
    // The definition is passed as a value instead of an inline block. Koin calls it on each
    // request, the same way it calls an inline factory lambda.
    factory(definition = ConnectedAudioPlayerFactoryDefinition)
    single { new(::MediaControllerFetcher) }
    single { new(::SharedMediaControllerHolder) }
    // Several CoroutineDispatcher bindings can share one type, so the qualifier picks the main
    // one. Without the qualifier, Koin would look for an unqualified dispatcher binding.
    factory {
        AudioPlayerFactory(
            sharedMediaControllerHolder = get<SharedMediaControllerHolder>(),
            connectedAudioPlayerFactory = get<ConnectedAudioPlayerFactory>(),
            mainDispatcher = get<CoroutineDispatcher>(qualifier = AmaliaKoinQualifierUtilKotlin.mainDispatcher)
        )
    }
    factory(definition = LocalAudioPlayerCoordinatorFactoryDefinition)
    // Needs the Amalia cache registered in another module, resolved by type only.
    single(definition = AudioPlaybackSpeedRepositoryDefinition)
}

val sessionCallbackModule = module {
    // This is a single, while the callback below is a factory, so every callback instance reads
    // the same registry of delegates.
    single { MediaSessionCallbackDelegateRegistry() }
    // Each resolution builds a new callback. Blocking work is handed the IO dispatcher through its
    // qualifier, and the mapper, handler and command provider come from sessionCustomActionModule.
    factory {
        DelegatedMediaLibrarySessionCallback(
            progressFetcher = get<MediaLibrarySessionProgressFetcher>(),
            mediaSessionCallbackDelegateRegistry = get<MediaSessionCallbackDelegateRegistry>(),
            ioDispatcher = get<CoroutineDispatcher>(qualifier = AmaliaKoinQualifierUtilKotlin.ioDispatcher),
            mapper = get<MediaCustomActionSessionCommandMapper>(),
            mediaCustomActionHandler = get<MediaCustomActionHandler>(),
            mediaSessionAvailableCommandProvider = get<MediaSessionAvailableCommandProvider>()
        )
    }
    // This factory combines the persisted history with the shared state machine pool, so progress
    // can be reported from both sources.
    factory {
        MediaLibrarySessionProgressFetcher(
            playerHistoryRepository = get<PlayerHistoryRepository>(),
            stateMachinePool = get<AmaliaAudioPlayerStateMachinePool>(),
            playableMediaItemMapper = get<AmaliaAudioPlayableMediaItemMapper>(),
            historyEntityMapper = get<PlayableHistoryMapper>()
        )
    }
}

internal val sessionCustomActionModule = module {
    // The positional get() calls are resolved by the types of the constructor parameters, so
    // changing a parameter type changes what is injected here.
    factory<MediaCustomActionButtonProvider> { MediaCustomActionButtonProvider(get(), get(), get()) }
    factory<MediaCustomActionHandler> { MediaCustomActionHandler(get(), get()) }
    factory<MediaCustomActionSessionCommandMapper> { MediaCustomActionSessionCommandMapper() }
}

internal val stateMachineModule = module {
    // Both are factories, so every state machine factory gets a fresh reducer through its single
    // get().
    factory<AmaliaAudioPlayerStateReducer> { AmaliaAudioPlayerStateReducer(get()) }
    factory<AmaliaAudioPlayerStateMachineFactory> { AmaliaAudioPlayerStateMachineFactory(get()) }
}

/**
 * The module body is supplied as a declaration value instead of an inline lambda.
 */
private val notificationModule = module(moduleDeclaration = NotificationModuleDefinition)

private val serviceModule = module {
    factory { AmaliaAudioPlayableMediaItemMapper() }
    // ExoPlayerFactory and AudioPlayerMonitor each take one dependency, resolved by parameter
    // type.
    factory { ExoPlayerFactory(get()) }
    factory { AudioPlayerMonitor(get()) }
    // History writes get the IO dispatcher, which keeps repository calls off the main dispatcher.
    factory {
        PersistHistoryStateObserverFactory(
            playerHistoryRepository = get<PlayerHistoryRepository>(),
            playableHistoryMapper = get<PlayableHistoryMapper>(),
            ioDispatcher = get<CoroutineDispatcher>(qualifier = AmaliaKoinQualifierUtilKotlin.ioDispatcher),
        )
    }
}

private val trackingModule = module {
    // Single, so the player, its notification and the embeds report to the same reducer per item.
    single { AmaliaAudioPlayerModernPlayerTrackingReducerPool(get()) }
    factory { AmaliaAudioPlayerModernTrackingStateObserver.Factory(get()) }
    factory { AmaliaAudioPlayerModernControlTracking(get()) }
    // The player reducer factory receives the main dispatcher as its coroutine context, together
    // with the delayed loopable task factory used for repeating work.
    factory {
        AmaliaAudioPlayerModernPlayerTrackingReducer.Factory(
            dispatcher = get<MCDPGTrackingDispatcher>(),
            trackingSceneProvider = get<AmaliaPlayerTrackingSceneProvider>(),
            trackingKeyFactory = get<AmaliaPlayerModernTrackingKeyFactory>(),
            sessionIdFactory = get<AmaliaPlayerModernSessionIdProvider>(),
            delayedLoopableTaskFactory = get<AmaliaDelayedLoopableTask.Factory>(),
            coroutineContext = get<CoroutineDispatcher>(qualifier = AmaliaKoinQualifierUtilKotlin.mainDispatcher),
        )
    }
    // The resolver reducer factory takes the same dispatcher, scene, key and session dependencies
    // as the player reducer factory, but no coroutine context or delayed task factory.
    factory {
        AmaliaAudioPlayerModernResolverTrackingReducer.Factory(
            dispatcher = get<MCDPGTrackingDispatcher>(),
            trackingSceneProvider = get<AmaliaPlayerTrackingSceneProvider>(),
            trackingKeyFactory = get<AmaliaPlayerModernTrackingKeyFactory>(),
            sessionIdFactory = get<AmaliaPlayerModernSessionIdProvider>(),
        )
    }
}

/**
 * A new list is created on every call, but it holds the same module instances each time. Loading
 * them twice into one Koin context would therefore declare every definition twice.
 */
internal fun getPlayerModernAudioModules(): List<Module> = listOf(
    amaliaModule,
    playerModule,
    sessionCallbackModule,
    sessionCustomActionModule,
    stateMachineModule,
    notificationModule,
    serviceModule,
    trackingModule,
)

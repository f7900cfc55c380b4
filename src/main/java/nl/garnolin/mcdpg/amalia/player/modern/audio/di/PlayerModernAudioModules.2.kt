package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.callback.DelegatedMediaLibrarySessionCallback
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.callback.MediaLibrarySessionProgressFetcher
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.callback.MediaSessionCallbackDelegateRegistry
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom.MediaCustomActionButtonProvider
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom.MediaCustomActionHandler
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.command.custom.MediaCustomActionSessionCommandMapper
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.AmaliaAudioPlayerStateMachineFactory
import nl.garnolin.mcdpg.amalia.player.modern.audio.statemachine.AmaliaAudioPlayerStateReducer
import org.koin.dsl.module

internal val sessionCallbackModule = module {
    // The delegate registry is shared, so callbacks created from it see the same delegates
    single<MediaSessionCallbackDelegateRegistry> { MediaSessionCallbackDelegateRegistry() }
    // Factory scope gives every injection a new callback instance, each resolving the single
    // registry above, so separate sessions share one delegate set.
    factory<DelegatedMediaLibrarySessionCallback> { DelegatedMediaLibrarySessionCallback(get()) }
    factory<MediaLibrarySessionProgressFetcher> { MediaLibrarySessionProgressFetcher(get()) }
}

internal val sessionCustomActionModule = module {
    // A new provider is built on each request; its three dependencies are resolved from the graph
    // in constructor order and must be declared in some loaded module.
    factory<MediaCustomActionButtonProvider> { MediaCustomActionButtonProvider(get(), get(), get()) }
    factory<MediaCustomActionHandler> { MediaCustomActionHandler(get(), get()) }
    factory<MediaCustomActionSessionCommandMapper> { MediaCustomActionSessionCommandMapper() }
}

internal val stateMachineModule = module {
    // Reducer and state machine factory are factory-scoped, so no state is held between players;
    // each resolves its single dependency by type.
    factory<AmaliaAudioPlayerStateReducer> { AmaliaAudioPlayerStateReducer(get()) }
    factory<AmaliaAudioPlayerStateMachineFactory> { AmaliaAudioPlayerStateMachineFactory(get()) }
}

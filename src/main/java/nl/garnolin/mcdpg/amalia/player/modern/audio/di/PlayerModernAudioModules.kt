package nl.garnolin.mcdpg.amalia.player.modern.audio.di

import kotlinx.coroutines.CoroutineDispatcher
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
import org.koin.core.module.dsl.new
import org.koin.dsl.module

val playerModule = module {
    // Audio player
    single { new(::AudioSharedPlayerOwnerHolder) }
    single { new(::AmaliaCurrentAudioPlayerProvider) }
    // Factory, so each player gets its own ticker and their progress ticks stay separate.
    factory { new(::AudioPlayerProgressTicker) }
    factory { new(::PlayableMediaControllerFactory) }
    // One pool is shared app-wide, so MediaLibrarySessionProgressFetcher reads the same state
    // machines the players write to; a factory here would give each fetcher an empty pool.
    single { new(::AmaliaAudioPlayerStateMachinePool) }
    factory { new(::ConnectedAudioPlayerFactory) }
    single { new(::MediaControllerFetcher) }
    // Single so every AudioPlayerFactory gets the same holder and all audio players share one
    // media controller instead of each connecting its own.
    single { new(::SharedMediaControllerHolder) }
    factory {
        AudioPlayerFactory(
            sharedMediaControllerHolder = get<SharedMediaControllerHolder>(),
            connectedAudioPlayerFactory = get<ConnectedAudioPlayerFactory>(),
            mainDispatcher = get<CoroutineDispatcher>(qualifier = AmaliaKoinQualifierUtilKotlin.mainDispatcher)
        )
    }
    factory { new(::LocalAudioPlayerCoordinatorFactory) }
    single {
        // Needs a preference data store registered in another module, resolved by type only.
        AudioPlaybackSpeedRepository(preferenceDataStore = get())
    }
}

val sessionCallbackModule = module {
    // Single so delegates registered from anywhere land in the registry that every
    // DelegatedMediaLibrarySessionCallback reads.
    single { MediaSessionCallbackDelegateRegistry() }
    // Factory: each session gets its own callback, but all of them share the single registry
    // above.
    factory {
        DelegatedMediaLibrarySessionCallback(
            mediaLibrarySessionProgressFetcher = get<MediaLibrarySessionProgressFetcher>(),
            mediaSessionCallbackDelegateRegistry = get<MediaSessionCallbackDelegateRegistry>(),
            ioDispatcher = get<CoroutineDispatcher>(qualifier = AmaliaKoinQualifierUtilKotlin.ioDispatcher),
            mapper = get<MediaCustomActionSessionCommandMapper>(),
            mediaCustomActionHandler = get<MediaCustomActionHandler>(),
            mediaSessionAvailableCommandProvider = get<MediaSessionAvailableCommandProvider>()
        )
    }
    factory {
        MediaLibrarySessionProgressFetcher(
            playerHistoryRepository = get<PlayerHistoryRepository>(),
            audioStateMachinePool = get<AmaliaAudioPlayerStateMachinePool>(),
            mapper = get<AmaliaAudioPlayableMediaItemMapper>(),
            playerHistoryMapper = get<PlayableHistoryMapper>()
        )
    }
}

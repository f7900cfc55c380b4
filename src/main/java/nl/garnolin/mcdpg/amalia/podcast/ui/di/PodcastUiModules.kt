/*
 * Wires the podcast UI into Koin: the registered UI module and its settings, the playlist embed
 * with its item mapper and resolver tracking factory, and the factory for single-episode embeds.
 * Every view-model-side entry is a factory, so each lookup builds new instances. The audio player
 * coordinator is the one MCDPGAudioPlayerCoordinator object, passed in directly instead of being
 * resolved, so all embeds share it. Repositories, providers and tracking factories come from the
 * other loaded Koin modules, such as podcastDataModules and the bookmark modules. The main and IO
 * dispatchers are chosen by qualifier.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.di

import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.audio.playback.auth.AudioAuthGateStarter
import nl.garnolin.mcdpg.amalia.audio.playback.tracking.AmaliaPodcastPlayerTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.audio.playback.tracking.AudioUiInteractionTracker
import nl.garnolin.mcdpg.amalia.media.data.playback.mapper.PlayerHistoryKeyProvider
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.module.AmaliaModuleRegistry
import nl.garnolin.mcdpg.amalia.player.common.exception.AmaliaNetworkExceptionMapper
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.MCDPGAudioPlayerCoordinator
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.control.AmaliaAudioPlayerModernControlTracking
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.resolver.AmaliaAudioPlayerModernResolverTrackingReducer
import nl.garnolin.mcdpg.amalia.player.modern.tracking.session.AmaliaPlayerModernSessionIdProvider
import nl.garnolin.mcdpg.amalia.podcast.bookmark.MCDPGPodcastBookmarkProvider
import nl.garnolin.mcdpg.amalia.podcast.bookmark.provider.AmaliaPodcastBookmarkUiProvider
import nl.garnolin.mcdpg.amalia.podcast.data.intent.PodcastIntentResolver
import nl.garnolin.mcdpg.amalia.podcast.data.intent.PodcastPlayableMapper
import nl.garnolin.mcdpg.amalia.podcast.data.repository.AmaliaPodcastEpisodeRepository
import nl.garnolin.mcdpg.amalia.podcast.ui.AmaliaPodcastUiModule
import nl.garnolin.mcdpg.amalia.podcast.ui.AmaliaPodcastUiSettings
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.AmaliaPodcastPlaylistEmbedViewModel
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.AmaliaPodcastPlaylistItemViewModelMapper
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.tracking.AmaliaPodcastPlaylistEmbedResolverTracking
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component.AmaliaPodcastSingleEmbedViewModelFactory
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings
import nl.garnolin.mcdpg.amalia.util.kotlin.di.AmaliaKoinQualifierUtilKotlin
import org.koin.core.module.Module
import org.koin.dsl.module

private val amaliaModule = module {
    // Looks the module up in the registry. If it is not registered, or has another type, the first
    // lookup fails with an error naming the class.
    single<AmaliaPodcastUiModule> {
        get<AmaliaModuleRegistry>().get(AmaliaPodcastUiModule::class) as? AmaliaPodcastUiModule
            ?: error("No module registered for ${AmaliaPodcastUiModule::class}")
    }
    // A factory that always reads the settings of the single registered module; singleModule
    // depends on it.
    factory<AmaliaPodcastUiSettings> { get<AmaliaPodcastUiModule>().settings }
}

private val playlistModule = module {
    // Built per lookup from the SDK settings.
    factory { AmaliaPodcastPlaylistItemViewModelMapper(get<AmaliaSdkSettings>()) }
    // The view model calls this factory with its session id each time an episode is played, to
    // build a new resolver tracker; the factory holds what each tracker needs.
    factory {
        AmaliaPodcastPlaylistEmbedResolverTracking.Factory(
            get<AmaliaPodcastPlayerTrackingPropertiesProvider.Factory>(),
            get<AmaliaAudioPlayerModernResolverTrackingReducer.Factory>(),
            get<AmaliaNetworkExceptionMapper>(),
        )
    }
    // Each embed gets its own view model, with its own playlist and player.
    factory {
        // Named arguments keep the eleven dependencies matched to their parameters. The main
        // dispatcher drives the view state, and the IO dispatcher runs the repository calls.
        AmaliaPodcastPlaylistEmbedViewModel(
            podcastEpisodeRepository = get<AmaliaPodcastEpisodeRepository>(),
            itemMapper = get<AmaliaPodcastPlaylistItemViewModelMapper>(),
            podcastIntentResolver = get<PodcastIntentResolver>(),
            playerCoordinator = MCDPGAudioPlayerCoordinator,
            audioAuthGateStarter = get<AudioAuthGateStarter>(),
            resolverTrackingFactory = get<AmaliaPodcastPlaylistEmbedResolverTracking.Factory>(),
            sessionIdProvider = get<AmaliaPlayerModernSessionIdProvider>(),
            interactionTracker = get<AudioUiInteractionTracker>(),
            stringProvider = get<StringProvider>(),
            mainDispatcher = get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            ioDispatcher = get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.ioDispatcher),
        )
    }
}

private val singleModule = module {
    factory {
        // Gathers everything the single-episode embeds need, including the bookmark provider,
        // player history and the shared coordinator; since this entry is a factory too, each
        // lookup builds a new one.
        AmaliaPodcastSingleEmbedViewModelFactory(
            playerHistoryRepository = get<PlayerHistoryRepository>(),
            podcastBookmarkProvider = get<MCDPGPodcastBookmarkProvider>(),
            audioAuthGateStarter = get<AudioAuthGateStarter>(),
            stringProvider = get<StringProvider>(),
            sdkSettings = get<AmaliaSdkSettings>(),
            audioUiSettings = get<AmaliaPodcastUiSettings>(),
            podcastBookmarkUiProvider = get<AmaliaPodcastBookmarkUiProvider>(),
            mainDispatcher = get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.mainDispatcher),
            ioDispatcher = get<CoroutineDispatcher>(AmaliaKoinQualifierUtilKotlin.ioDispatcher),
            podcastEpisodeRepository = get<AmaliaPodcastEpisodeRepository>(),
            podcastPlayableMapper = get<PodcastPlayableMapper>(),
            playerCoordinator = MCDPGAudioPlayerCoordinator,
            playerHistoryKeyProvider = get<PlayerHistoryKeyProvider>(),
            playerControlTracking = get<AmaliaAudioPlayerModernControlTracking>(),
            trackingPropertiesProviderFactory = get<AmaliaPodcastPlayerTrackingPropertiesProvider.Factory>(),
            sessionIdFactory = get<AmaliaPlayerModernSessionIdProvider>(),
            resolverTrackingReducerFactory = get<AmaliaAudioPlayerModernResolverTrackingReducer.Factory>(),
        )
    }
}

/**
 * The three lists are meant to load together, because singleModule resolves the settings that
 * amaliaModule declares.
 */
internal fun getAudioModules(): List<Module> = listOf(amaliaModule, playlistModule, singleModule)

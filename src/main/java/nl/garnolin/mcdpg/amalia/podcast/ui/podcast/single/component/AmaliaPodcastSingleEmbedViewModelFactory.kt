/*
 * Builds a podcast single-embed view model for one media id by combining dependencies held for the
 * factory's lifetime with two values obtained per call: a tracking properties provider for the
 * requested type and a session id. Every other constructor dependency is passed through as the
 * same instance, so all view models from one factory share the same repositories, player
 * coordinator, dispatchers, bookmark providers and control tracking. The resolver tracking reducer
 * is handed over as its factory rather than being built here. Nothing has to be called first: each
 * create call stands alone.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.single.component

import kotlinx.coroutines.CoroutineDispatcher

import nl.garnolin.mcdpg.amalia.assets.strings.StringProvider
import nl.garnolin.mcdpg.amalia.audio.playback.auth.AudioAuthGateStarter
import nl.garnolin.mcdpg.amalia.audio.playback.tracking.AmaliaPodcastPlayerTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.media.data.playback.mapper.PlayerHistoryKeyProvider
import nl.garnolin.mcdpg.amalia.media.data.playback.repository.PlayerHistoryRepository
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.AudioPlayerCoordinator
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.control.AmaliaAudioPlayerModernControlTracking
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.resolver.AmaliaAudioPlayerModernResolverTrackingReducer
import nl.garnolin.mcdpg.amalia.player.modern.tracking.session.AmaliaPlayerModernSessionIdProvider
import nl.garnolin.mcdpg.amalia.podcast.bookmark.MCDPGPodcastBookmarkProvider
import nl.garnolin.mcdpg.amalia.podcast.bookmark.provider.AmaliaPodcastBookmarkUiProvider
import nl.garnolin.mcdpg.amalia.podcast.data.intent.PodcastPlayableMapper
import nl.garnolin.mcdpg.amalia.podcast.data.repository.AmaliaPodcastEpisodeRepository
import nl.garnolin.mcdpg.amalia.podcast.ui.AmaliaPodcastUiSettings
import nl.garnolin.mcdpg.amalia.sdk.AmaliaSdkSettings

/**
 * ## Purpose
 * Creates `AmaliaPodcastSingleEmbedViewModel` instances wired with trackingType-specific providers and session ids.
 *
 * ## Responsibilities
 * - Build a tracking properties provider for the requested tracking type.
 * - Assemble the embed view model with repositories, player coordination, auth gate starter and tracking.
 * - Generate a new tracking session id per created view model.
 */
internal class AmaliaPodcastSingleEmbedViewModelFactory(
    private val playerHistoryRepository: PlayerHistoryRepository,
    private val podcastBookmarkProvider: MCDPGPodcastBookmarkProvider,
    private val audioAuthGateStarter: AudioAuthGateStarter,
    private val stringProvider: StringProvider,
    private val sdkSettings: AmaliaSdkSettings,
    private val audioUiSettings: AmaliaPodcastUiSettings,
    private val podcastBookmarkUiProvider: AmaliaPodcastBookmarkUiProvider,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val podcastEpisodeRepository: AmaliaPodcastEpisodeRepository,
    private val podcastPlayableMapper: PodcastPlayableMapper,
    private val playerCoordinator: AudioPlayerCoordinator,
    private val playerHistoryKeyProvider: PlayerHistoryKeyProvider,
    private val playerControlTracking: AmaliaAudioPlayerModernControlTracking,
    private val trackingPropertiesProviderFactory: AmaliaPodcastPlayerTrackingPropertiesProvider.Factory,
    private val sessionIdFactory: AmaliaPlayerModernSessionIdProvider,
    private val resolverTrackingReducerFactory: AmaliaAudioPlayerModernResolverTrackingReducer.Factory,
) {
    /**
     * The mcId is forwarded as mediaId without checks, so an empty or unknown id reaches the view
     * model unchanged. Kotlin evaluates the arguments in the order they are written, so the
     * tracking properties provider is created first and the session id is requested second. Each
     * call invokes trackingPropertiesProviderFactory.create and sessionIdFactory.new exactly once.
     * For example, two calls with the same mcId and the same tracking type still ask for two
     * session ids and two providers. The other arguments map one to one onto constructor fields.
     */
    fun create(
        mcId: String,
        trackingType: AmaliaPodcastPlayerTrackingPropertiesProvider.Type,
    ): AmaliaPodcastSingleEmbedViewModel = AmaliaPodcastSingleEmbedViewModel(
        trackingPropertiesProvider = trackingPropertiesProviderFactory.create(type = trackingType),
        mediaId = mcId,
        sessionId = sessionIdFactory.new(),
        playerHistoryRepository = playerHistoryRepository,
        podcastEpisodeRepository = podcastEpisodeRepository,
        podcastPlayableMapper = podcastPlayableMapper,
        podcastBookmarkProvider = podcastBookmarkProvider,
        audioAuthGateStarter = audioAuthGateStarter,
        stringProvider = stringProvider,
        sdkSettings = sdkSettings,
        audioUiSettings = audioUiSettings,
        podcastBookmarkUiProvider = podcastBookmarkUiProvider,
        mainDispatcher = mainDispatcher,
        ioDispatcher = ioDispatcher,
        playerCoordinator = playerCoordinator,
        playerHistoryKeyProvider = playerHistoryKeyProvider,
        playerControlTracking = playerControlTracking,
        resolverTrackingReducerFactory = resolverTrackingReducerFactory,
    )
}

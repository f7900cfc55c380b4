/*
 * Plays a podcast's episode without user action. handle looks up the episode id on the IO
 * dispatcher. playMcId builds an intent with a fresh session id, and resolve turns that intent
 * into a playable while reporting failures to a tracking reducer. canAutoPlay then asks the auth
 * provider whether that playable may be played as is; otherwise a copy with another url is played.
 * Only play switches to the main dispatcher, where the coordinator supplies the player, and
 * repository and auth failures are sent to the monitor.
 */
package nl.garnolin.mcdpg.amalia.audio.queue.autoplay

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import nl.garnolin.mcdpg.amalia.audio.playback.tracking.AmaliaPodcastPlayerTrackingPropertiesProvider
import nl.garnolin.mcdpg.amalia.auth.content.model.MCDPGAudioAuthContent
import nl.garnolin.mcdpg.amalia.auth.core.AmaliaAuthCoreModule
import nl.garnolin.mcdpg.amalia.auth.core.provider.MCDPGAuthProviderResponse
import nl.garnolin.mcdpg.amalia.monitoring.generic.Monitor
import nl.garnolin.mcdpg.amalia.player.common.playertype.PlaybackType
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.AudioPlayerCoordinator
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.resolver.AmaliaAudioPlayerModernResolverTrackingReducer
import nl.garnolin.mcdpg.amalia.player.modern.model.tracking.AmaliaTrackingParameters
import nl.garnolin.mcdpg.amalia.player.modern.tracking.session.AmaliaPlayerModernSessionIdProvider
import nl.garnolin.mcdpg.amalia.podcast.data.intent.PodcastIntent
import nl.garnolin.mcdpg.amalia.podcast.data.intent.PodcastIntentResolveResult
import nl.garnolin.mcdpg.amalia.podcast.data.intent.PodcastIntentResolver
import nl.garnolin.mcdpg.amalia.podcast.data.repository.AmaliaPodcastEpisodeRepository
import nl.garnolin.mcdpg.amalia.util.kotlin.result.AmaliaResult
import nl.garnolin.mcdpg.amalia.util.platform.logging.log

internal class PodcastAutoPlayHandler(
    private val podcastEpisodeRepository: AmaliaPodcastEpisodeRepository,
    private val authCoreModule: AmaliaAuthCoreModule,
    private val monitor: Monitor,
    private val trackingPropertiesProviderFactory: AmaliaPodcastPlayerTrackingPropertiesProvider.Factory,
    private val sessionIdFactory: AmaliaPlayerModernSessionIdProvider,
    private val playerCoordinator: AudioPlayerCoordinator,
    private val podcastIntentResolver: PodcastIntentResolver,
    private val resolverTrackingReducerFactory: AmaliaAudioPlayerModernResolverTrackingReducer.Factory,
    private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * Read once at construction, so every call uses the provider the module held at that moment.
     */
    private val authProvider = authCoreModule.authProvider

    /**
     * Created once with the Player type and shared by all handle calls; each call re-initialises
     * it with its podcast id.
     */
    private val trackingPropertiesProvider = trackingPropertiesProviderFactory
        .create(AmaliaPodcastPlayerTrackingPropertiesProvider.Type.Player)

    suspend fun handle(podcastId: String) {
        withContext(ioDispatcher) {
            // Runs before the lookup, so tracking is initialised even when no episode id is found.
            trackingPropertiesProvider.onInit(podcastId)

            when (val result = podcastEpisodeRepository.getPodcastEpisodeId(podcastId)) {
                is AmaliaResult.Success -> {
                    val mcId = result.value
                    playMcId(mcId)
                }
                is AmaliaResult.Failure -> {
                    // On failure nothing is resolved or played; the error only reaches the
                    // monitor.
                    monitor.sendException(result.e)
                }
            }
        }
    }

    private suspend fun playMcId(mcId: String) {
        // Get new sessionId
        val sessionId = sessionIdFactory.new()

        // Create playable from intent
        val intent = PodcastIntent(
            id = mcId,
            trackingParameters = AmaliaTrackingParameters(
                sessionId = sessionId
            )
        )

        // Null means resolution failed and was already reported to the reducer, so neither
        // authorisation nor playback is attempted.
        val playable = resolve(intent = intent) ?: return
        log("Auto playing: $playable")

        if (canAutoPlay(mcId)) {
            play(playable = playable)
        } else {
            // Not authorised: play a generic preview sound instead
            val preview = playable.copy(url = "https://cdn.freesound.org/previews/76/76365_7977-lq.mp3")
            play(playable = preview)
        }
    }

    private suspend fun canAutoPlay(mcId: String): Boolean {
        val authContent = MCDPGAudioAuthContent.Podcast(contentId = mcId)
        // Only an explicit Allowed returns true; NotAllowed, a Failure (also sent to the monitor)
        // and a null response all lead to the preview.
        return when (val response = authProvider.checkPlaybackAuthorisation(content = authContent)) {
            MCDPGAuthProviderResponse.Success.Allowed -> true
            MCDPGAuthProviderResponse.Success.NotAllowed -> false
            is MCDPGAuthProviderResponse.Failure -> {
                monitor.sendException(response.exception)
                false
            }
            null -> false
        }
    }

    private suspend fun resolve(
        intent: PodcastIntent
    ): AmaliaAudioPlayable? {
        // A new reducer per resolve, keyed by the intent's id and session id; the session id is
        // null when the intent carries no tracking parameters.
        val reducer = resolverTrackingReducerFactory.create(
            mediaId = intent.id,
            sessionId = intent.trackingParameters?.sessionId,
            playbackType = PlaybackType.Audio.Podcast
        )

        // Called before resolving so that a later onAmaliaException is recorded against an
        // initialised player session.
        reducer.onInitPlayer()

        return when (val result = podcastIntentResolver.resolve(intent)) {
            is PodcastIntentResolveResult.Failure -> {
                reducer.onAmaliaException(result.exception)
                null
            }

            is PodcastIntentResolveResult.Success -> result.playable
        }
    }

    private suspend fun play(playable: AmaliaAudioPlayable) {
        withContext(mainDispatcher) {
            // Getting the player, play and dispose all happen inside this one main-dispatcher
            // block, in that order.
            val player = playerCoordinator.getPlayer(playable = playable)

            player.play()
            player.dispose()
        }
    }
}

/*
 * Runs queued play actions in fire-and-forget coroutines on the global scope. Podcast actions
 * report a load to tracking, then resolve their intent into a playable on the IO dispatcher; a
 * failure is reported to tracking instead of played. Radio actions already carry a playable, so
 * they skip resolution. Both paths end in play, which switches to the main dispatcher to get a
 * player from the coordinator, start it and then dispose of it.
 */
package nl.garnolin.mcdpg.amalia.auth.core.actionqueue

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import nl.garnolin.mcdpg.amalia.auth.core.actionqueue.model.AmaliaAuthAction
import nl.garnolin.mcdpg.amalia.player.modern.audio.model.AmaliaAudioPlayable
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.AudioPlayerCoordinator
import nl.garnolin.mcdpg.amalia.podcast.data.intent.PodcastIntentResolveResult
import nl.garnolin.mcdpg.amalia.podcast.data.intent.PodcastIntentResolver

internal class PlayAudioActionHandler(
    private val podcastIntentResolver: PodcastIntentResolver,
    private val ioDispatcher: CoroutineDispatcher,
    private val mainDispatcher: CoroutineDispatcher,
    private val playerCoordinator: AudioPlayerCoordinator,
    private val resolverTracking: PlayAudioActionResolverTracking,
) {

    /**
     * Handles the play podcast action.
     *
     * @param action The [AmaliaAuthAction.PlayPodcast] action.
     */
    public fun handlePodcast(
        action: AmaliaAuthAction.PlayPodcast,
    ) {
        val podcastIntent = action.audioPlayable
        // The coroutine is not tied to any caller's lifecycle, so this method returns before
        // resolution or playback happens, and nothing cancels the work.
        GlobalScope.launch(ioDispatcher) {
            resolverTracking.onLoad(
                podcastIntent = podcastIntent,
            )

            val playable = when (val result = podcastIntentResolver.resolve(podcastIntent)) {
                is PodcastIntentResolveResult.Success -> {
                    result.playable
                }

                is PodcastIntentResolveResult.Failure -> {
                    resolverTracking.onError(
                        exception = result.exception,
                        podcastIntent = podcastIntent,
                    )
                    // A failed resolution yields null, so nothing plays; the error only reaches
                    // tracking.
                    null
                }
            }

            if (playable != null) {
                play(
                    playable = playable,
                )
            }
        }
    }

    /**
     * Handles the play radio action.
     *
     * @param action The [AmaliaAuthAction.PlayRadio] action.
     */
    public fun handleRadio(
        action: AmaliaAuthAction.PlayRadio,
    ) {
        GlobalScope.launch(ioDispatcher) {
            // The radio playable is used as given, with no resolver, so this path has no error
            // reporting.
            val playable = action.audioPlayable
            resolverTracking.onLoad(
                playable = playable,
            )
            play(
                playable = playable,
            )
        }
    }

    private suspend fun play(
        playable: AmaliaAudioPlayable,
    ) {
        // Getting and starting the player runs on mainDispatcher, while resolution and tracking
        // stay on ioDispatcher.
        withContext(mainDispatcher) {
            val amaliaAudioPlayer = playerCoordinator.getPlayer(playable)
            amaliaAudioPlayer.play()

            // immediately release the player
            amaliaAudioPlayer.dispose()
        }
    }
}

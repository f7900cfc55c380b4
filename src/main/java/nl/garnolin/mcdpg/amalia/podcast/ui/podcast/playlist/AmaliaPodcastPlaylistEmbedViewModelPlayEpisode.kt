/*
 * Resolves a podcast intent for a chosen playlist item on the IO dispatcher. On success it
 * installs the resolved audio player as the view model's current player and starts it. On failure
 * it switches the view state to a playlist error.
 */
package nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist

import kotlinx.coroutines.withContext
import nl.garnolin.mcdpg.amalia.player.modern.audio.player.AmaliaAudioPlayer
import nl.garnolin.mcdpg.amalia.podcast.data.intent.PodcastIntent
import nl.garnolin.mcdpg.amalia.podcast.data.intent.PodcastIntentResolveResult
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.model.AmaliaPodcastPlaylistItemData
import nl.garnolin.mcdpg.amalia.podcast.ui.podcast.playlist.tracking.AmaliaPodcastPlaylistEmbedResolverTracking

internal suspend fun AmaliaPodcastPlaylistEmbedViewModel.playEpisodeAndObserve(
    tracking: AmaliaPodcastPlaylistEmbedResolverTracking,
    item: AmaliaPodcastPlaylistItemData,
    podcastIntent: PodcastIntent
) {
    tracking.onInit(item.mcId)

    // Resolution runs on ioDispatcher, and the when below resumes on the caller's context.
    val result = withContext(ioDispatcher) { podcastIntentResolver.resolve(podcastIntent) }
    when (result) {
        is PodcastIntentResolveResult.Success -> {
            // The cast throws if the coordinator returns a player that is not an
            // AmaliaAudioPlayer.
            val player = playerCoordinator.getPlayer(result.playable) as AmaliaAudioPlayer
            disposeCurrentPlayer()
            // The new player is stored before playWithAuthGate and observeCurrentPlayerState run,
            // since both come after this assignment.
            currentPlayer = player
            playWithAuthGate()
            observeCurrentPlayerState()
        }
        is PodcastIntentResolveResult.Failure -> {
            mutableViewState.value = AmaliaPodcastPlaylistEmbedViewModel.ViewState.Error(
                errorCode = "-11000",
                type = AmaliaPodcastPlaylistEmbedViewModel.ViewState.Error.Type.Playlist
            )
            tracking.onError(result.exception)
        }
    }
}

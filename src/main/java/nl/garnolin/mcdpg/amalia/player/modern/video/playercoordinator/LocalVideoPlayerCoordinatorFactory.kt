/*
 * Builds a new local video player coordinator on each create call from the factory and dispatcher
 * it holds, so each result has its own player list and coroutine scope.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.playercoordinator

import kotlinx.coroutines.CoroutineDispatcher
import nl.garnolin.mcdpg.amalia.player.modern.video.player.VideoPlayerFactory

internal class LocalVideoPlayerCoordinatorFactory(
    private val videoPlayerFactory: VideoPlayerFactory,
    private val mainDispatcher: CoroutineDispatcher
) {

    fun create(): LocalVideoPlayerCoordinator {
        return LocalVideoPlayerCoordinator(videoPlayerFactory, mainDispatcher)
    }
}

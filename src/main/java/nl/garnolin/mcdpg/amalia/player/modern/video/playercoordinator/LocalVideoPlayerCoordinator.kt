/*
 * Keeps a list of video players and returns the one whose playable has the same playableId as the
 * requested playable. The read-only view exposed as all is the same backing list, so it reflects
 * any change made to that list.
 */
package nl.garnolin.mcdpg.amalia.player.modern.video.playercoordinator

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import nl.garnolin.mcdpg.amalia.player.modern.model.player.AmaliaPlayable
import nl.garnolin.mcdpg.amalia.player.modern.video.player.AmaliaVideoPlayer
import nl.garnolin.mcdpg.amalia.player.modern.video.player.VideoPlayerFactory

internal class LocalVideoPlayerCoordinator(
    private val videoPlayerFactory: VideoPlayerFactory,
    private val mainDispatcher: CoroutineDispatcher
) : VideoPlayerCoordinator {
    /**
     * Built once per coordinator instance, so its coroutines run on the injected main dispatcher.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(mainDispatcher)
    /**
     * Searched in list order by getPlayer, so with duplicate playable ids the earlier player wins,
     * and no match raises IllegalStateException through error.
     */
    private val allPlayers: MutableList<AmaliaVideoPlayer> = mutableListOf()
    override val all: List<AmaliaVideoPlayer>
        get() = allPlayers

    /**
     * Only players already held can be handed out; the video player factory makes none yet.
     */
    override fun getPlayer(playable: AmaliaPlayable): AmaliaVideoPlayer =
        allPlayers.firstOrNull { it.playable.playableId == playable.playableId }
            ?: error("No video player for ${playable.playableId}")
}

/*
 * Implements the pool delegate contract for the modern engine by calling the pauseAll and
 * disposeAll extension functions on two coordinator objects, one for audio and one for video. Each
 * media-wide operation calls both coordinators. The video and audio variants each call only their
 * own coordinator.
 */
package nl.garnolin.mcdpg.amalia.player.compat.playermanagerpool

import nl.garnolin.mcdpg.amalia.player.compat.playermanager.delegate.modern.PlayerManagerDelegateModern
import nl.garnolin.mcdpg.amalia.player.modern.audio.playercoordinator.MCDPGAudioPlayerCoordinator
import nl.garnolin.mcdpg.amalia.player.modern.core.playercoordinator.disposeAll
import nl.garnolin.mcdpg.amalia.player.modern.core.playercoordinator.pauseAll
import nl.garnolin.mcdpg.amalia.player.modern.video.playercoordinator.MCDPGVideoPlayerCoordinator

internal class PlayerManagerPoolDelegateModern(
    private val delegateFactory: PlayerManagerDelegateModern.Factory,
) : PlayerManagerPoolDelegate {

    /**
     * Audio is paused before video; the coordinators are reached as singletons rather than through
     * this instance's state.
     */
    override fun pauseAllMedia() {
        MCDPGAudioPlayerCoordinator.pauseAll()
        MCDPGVideoPlayerCoordinator.pauseAll()
    }

    override fun pauseAllVideos() {
        MCDPGVideoPlayerCoordinator.pauseAll()
    }

    override fun pauseAllAudio() {
        MCDPGAudioPlayerCoordinator.pauseAll()
    }

    /**
     * Here, releasing means disposeAll, applied to audio and then video.
     */
    override fun releaseAllMedia() {
        MCDPGAudioPlayerCoordinator.disposeAll()
        MCDPGVideoPlayerCoordinator.disposeAll()
    }

    override fun releaseAllVideos() {
        MCDPGVideoPlayerCoordinator.disposeAll()
    }

    override fun releaseAllAudio() {
        MCDPGAudioPlayerCoordinator.disposeAll()
    }
}

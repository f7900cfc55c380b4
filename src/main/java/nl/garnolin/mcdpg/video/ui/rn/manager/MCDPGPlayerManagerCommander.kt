/*
 * Maps command names sent from JavaScript onto calls to a PlayerManager, shared by the ad, preview
 * and video view managers. The view argument is passed through but is not used by any handler
 * shown.
 */
package nl.garnolin.mcdpg.video.ui.rn.manager

import androidx.annotation.OptIn

import com.facebook.react.bridge.ReadableArray

import nl.garnolin.mcdpg.amalia.player.common.ui.IVideoViewContainer
import nl.garnolin.mcdpg.amalia.player.compat.playermanager.PlayerManager

@OptIn
internal object MCDPGPlayerManagerCommander {
    fun handleCommand(videoView: IVideoViewContainer, playerManager: PlayerManager, method: String, params: ReadableArray?) {
        // Unknown method names are ignored without error.
        when (method) {
            "play" -> onRnPlay(videoView, playerManager)
            "pause" -> onRnPause(videoView, playerManager)
            "stop" -> onRnStop(videoView, playerManager)
            "replay" -> onRnReplay(videoView, playerManager)
            "seek" -> onRnSeek(
                videoView = videoView,
                playerManager = playerManager,
                millis = params?.getInt(0)?.toLong() ?: 0L,
                play = params?.getBoolean(1) ?: false,
            )
        }
    }

    fun onRnPlay(videoView: IVideoViewContainer, playerManager: PlayerManager) {
        playerManager.play()
    }

    fun onRnPause(videoView: IVideoViewContainer, playerManager: PlayerManager) {
        playerManager.pause()
    }

    fun onRnStop(videoView: IVideoViewContainer, playerManager: PlayerManager) {
        // Stop releases the player instead of pausing it, so a later play needs the player to be
        // set up again.
        playerManager.release()
    }

    fun onRnReplay(videoView: IVideoViewContainer, playerManager: PlayerManager) {
        // Replay is a seek to the start followed by play.
        onRnSeek(
            videoView = videoView,
            playerManager = playerManager,
            millis = 0,
            play = true,
        )
    }

    fun onRnSeek(videoView: IVideoViewContainer, playerManager: PlayerManager, millis: Long, play: Boolean) {
        // The seek happens before play, so playback resumes from the new position.
        playerManager.seek(millis)

        if (play) {
            playerManager.play()
        }
    }
}

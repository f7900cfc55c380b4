/*
 * Wraps a Player in a ForwardingPlayer so that play and pause requests from the media notification
 * or an Auto companion controller are reported to control tracking. The request is still forwarded
 * to the wrapped player in every case. Calls from any other controller, or made while no session
 * or current controller is available, are forwarded without tracking. getSession is called again
 * on every request, so the wrapper works whether or not the session exists yet.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.tracking

import androidx.annotation.OptIn
import androidx.media3.common.ForwardingPlayer
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.session.MediaSession
import nl.garnolin.mcdpg.amalia.model.Control
import nl.garnolin.mcdpg.amalia.player.modern.audio.mapping.AmaliaAudioPlayableMediaItemMapper
import nl.garnolin.mcdpg.amalia.player.modern.audio.tracking.control.AmaliaAudioPlayerModernControlTracking

@OptIn(UnstableApi::class)
internal class ExternalMediaControllerTrackingPlayer(
    player: Player,
    private val playableMediaItemMapper: AmaliaAudioPlayableMediaItemMapper,
    private val controlTracking: AmaliaAudioPlayerModernControlTracking,
    private val getSession: () -> MediaSession?,
) : ForwardingPlayer(player) {

    override fun play() {
        if (isRequestFromNotificationOrAutoCompanion()) {
            // Reports the current item mapped to a playable, or null when there is no current
            // item.
            controlTracking.notifyControlClicked(
                currentMediaItem?.let { playableMediaItemMapper.toPlayable(it) },
                Control.NotificationPlay,
            )
        }
        // Forwarding happens after tracking and whatever the source, so tracking never blocks
        // playback.
        super.play()
    }

    override fun pause() {
        if (isRequestFromNotificationOrAutoCompanion()) {
            controlTracking.notifyControlClicked(
                currentMediaItem?.let { playableMediaItemMapper.toPlayable(it) },
                Control.NotificationPause,
            )
        }
        super.pause()
    }

    private fun isRequestFromNotificationOrAutoCompanion(): Boolean {
        val session = getSession() ?: return false
        // controllerForCurrentRequest is null when the call is not being handled for a controller
        // request, such as a direct call from app code, so such calls are not tracked.
        val mediaController = session.controllerForCurrentRequest ?: return false

        return session.isMediaNotificationController(mediaController) ||
            session.isAutoCompanionController(mediaController)
    }
}

/*
 * Reacts to two player events. A playback state of STATE_IDLE calls onStop, and each media item
 * transition passes the new item, which may be null, to onCurrentMediaItemChange. The transition
 * reason is ignored, and shouldLog returns false.
 */
package nl.garnolin.mcdpg.amalia.player.modern.audio.player.audio.service.listener

import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import nl.garnolin.mcdpg.amalia.player.modern.core.common.AmaliaLoggingMedia3PlayerListener

internal class PlayerEventListener(
    private val onCurrentMediaItemChange: (MediaItem?) -> Unit,
    private val onStop: () -> Unit,
) : AmaliaLoggingMedia3PlayerListener() {

    override fun shouldLog(): Boolean {
        return false
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)

        // Only IDLE triggers onStop; STATE_ENDED and the other states do nothing here.
        if (playbackState == Player.STATE_IDLE) {
            onStop.invoke()
        }
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)

        onCurrentMediaItemChange(mediaItem)
    }
}

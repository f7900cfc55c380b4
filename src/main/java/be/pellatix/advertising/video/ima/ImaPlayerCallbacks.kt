/*
 * Updates the shared VideoState from IMA player events: each progress report becomes the time
 * left, and every other event is ignored.
 */
package be.pellatix.advertising.video.ima

import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate

class ImaPlayerCallbacks(private val videoState: VideoState) : VideoAdPlayer.VideoAdPlayerCallback {
    override fun onAdProgress(adMediaInfo: AdMediaInfo, videoProgressUpdate: VideoProgressUpdate) {
        // Remaining milliseconds, e.g. a duration of 30000 at position 12000 gives 18000; before
        // the duration is known, durationMs is 0 and the result is zero or negative.
        videoState.remainingTime.longValue = videoProgressUpdate.durationMs - videoProgressUpdate.currentTimeMs
    }

    override fun onBuffering(adMediaInfo: AdMediaInfo) {
        // do nothing
    }

    override fun onContentComplete() {
        // do nothing
    }

    override fun onEnded(adMediaInfo: AdMediaInfo) {
        // do nothing
    }

    override fun onError(adMediaInfo: AdMediaInfo) {
        // do nothing
    }

    override fun onLoaded(adMediaInfo: AdMediaInfo) {
        // do nothing
    }

    override fun onPause(adMediaInfo: AdMediaInfo) {
        // do nothing
    }

    override fun onPlay(adMediaInfo: AdMediaInfo) {
        // do nothing
    }

    override fun onResume(adMediaInfo: AdMediaInfo) {
        // do nothing
    }

    override fun onVolumeChanged(adMediaInfo: AdMediaInfo, percentage: Int) {
        // do nothing
    }
}

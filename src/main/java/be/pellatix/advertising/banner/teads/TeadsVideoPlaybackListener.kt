/*
 * Forwards Teads video playback callbacks (pause, play and completion) to an AdResponseListener as
 * the matching Playback events, keeping no state of its own.
 */
package be.pellatix.advertising.banner.teads

import be.pellatix.advertising.banner.base.AdResponse
import be.pellatix.advertising.banner.base.AdResponseListener

import tv.teads.sdk.VideoPlaybackListener

class TeadsVideoPlaybackListener(
    private val adResponseListener: AdResponseListener
) : VideoPlaybackListener {
    /**
     * Callers reach this as TeadsVideoPlaybackListener.Factory.create; it only calls the
     * constructor.
     */
    object Factory {
        fun create(
            adResponseListener: AdResponseListener
        ) = TeadsVideoPlaybackListener(adResponseListener)
    }

    override fun onVideoPause() {
        adResponseListener.onAdResponse(AdResponse.Event.Playback.Paused)
    }

    override fun onVideoPlay() {
        adResponseListener.onAdResponse(AdResponse.Event.Playback.Started)
    }

    override fun onVideoComplete() {
        adResponseListener.onAdResponse(AdResponse.Event.Playback.Complete)
    }
}

// Stand-in for the Teads in-read SDK (not served here): ad services are not rebuilt; a request answers that no ad is available.
package tv.teads.sdk

interface VideoPlaybackListener {
    fun onVideoPause()
    fun onVideoPlay()
    fun onVideoComplete()
}

// Stand-in for the Teads in-read SDK (not served here): ad services are not rebuilt; a request answers that no ad is available.
package tv.teads.sdk

import android.content.Context
import android.os.Handler
import android.os.Looper

class InReadAdPlacement internal constructor(
    private val context: Context,
    val pid: Int,
    val settings: AdPlacementSettings,
) {
    /**
     * There is no ad server behind the stand-in, so the listener hears on the main thread that no
     * ad was received.
     */
    fun requestAd(settings: AdRequestSettings, listener: InReadAdViewListener, videoPlaybackListener: VideoPlaybackListener? = null) {
        Handler(Looper.getMainLooper()).post { listener.onFailToReceiveAd("No ad available for placement $pid") }
    }
}

// Stand-in for the Teads in-read SDK (not served here): ad services are not rebuilt; a request answers that no ad is available.
package tv.teads.sdk.renderer

import android.content.Context
import android.widget.FrameLayout
import tv.teads.sdk.InReadAd

class InReadAdView(context: Context, val inReadAd: InReadAd) : FrameLayout(context) {
    /**
     * Only removes child views, unlike Teads, which also releases the ad.
     */
    fun clean() {
        removeAllViews()
    }
}

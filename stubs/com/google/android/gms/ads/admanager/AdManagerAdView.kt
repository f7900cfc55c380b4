// Stand-in for the public API of Google Mobile Ads (play-services-ads-api is not served here): ad services are not rebuilt; a load answers no fill, as an ad server with nothing to serve would.
package com.google.android.gms.ads.admanager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.LoadAdError

class AdManagerAdView(context: Context) : FrameLayout(context) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    var adSizes: List<AdSize> = emptyList()
        private set

    /** The size of the loaded ad; null while no ad is shown. */
    val adSize: AdSize? = null

    /** The request handed to the last [loadAd]. */
    var request: AdManagerAdRequest? = null
        private set

    fun setAdSizes(vararg adSizes: AdSize) {
        this.adSizes = adSizes.toList()
    }

    fun loadAd(request: AdManagerAdRequest) {
        // Unset adUnitId or adSizes pass here; Google Mobile Ads throws IllegalStateException from
        // loadAd then.
        this.request = request
        Handler(Looper.getMainLooper()).post {
            adListener?.onAdFailedToLoad(LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"))
        }
    }

    fun pause() {}

    fun resume() {}

    fun destroy() {
        adListener = null
        removeAllViews()
    }
}

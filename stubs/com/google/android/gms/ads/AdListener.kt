// Stand-in for the public API of Google Mobile Ads (play-services-ads-api is not served here): ad services are not rebuilt; a load answers no fill, as an ad server with nothing to serve would.
package com.google.android.gms.ads

abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
}

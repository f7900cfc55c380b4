// Stand-in for the public API of Google Mobile Ads (play-services-ads-api is not served here): ad services are not rebuilt; a load answers no fill, as an ad server with nothing to serve would.
package com.google.android.gms.ads

object MobileAds {
    var requestConfiguration: RequestConfiguration = RequestConfiguration.Builder().build()
        private set

    @JvmStatic
    fun setRequestConfiguration(requestConfiguration: RequestConfiguration) {
        this.requestConfiguration = requestConfiguration
    }
}

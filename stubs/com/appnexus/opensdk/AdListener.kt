// Stand-in for the Xandr/AppNexus mobile SDK (not served here): ad services are not rebuilt. A banner request answers that it cannot fill; a native ad reaches the code as the SDK would hand it over, a NativeAdResponse holding the native-ad JSON it is given, so the project does the parsing and rendering.
package com.appnexus.opensdk

interface AdListener {
    fun onAdLoaded(adView: AdView)
    fun onAdLoaded(nativeAdResponse: NativeAdResponse)
    fun onAdRequestFailed(adView: AdView, resultCode: ResultCode)
    fun onAdExpanded(adView: AdView)
    fun onAdCollapsed(adView: AdView)
    fun onAdClicked(adView: AdView)
    fun onAdClicked(adView: AdView, clickUrl: String)
    fun onLazyAdLoaded(adView: AdView)
    fun onAdImpression(adView: AdView)
}

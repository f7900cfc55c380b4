// Stand-in for the Teads in-read SDK (not served here): ad services are not rebuilt; a request answers that no ad is available.
package tv.teads.sdk

import tv.teads.sdk.renderer.InReadAdView

interface InReadAdViewListener {
    fun onAdReceived(ad: InReadAdView, adRatio: AdRatio)
    fun onAdRatioUpdate(adRatio: AdRatio)
    fun onFailToReceiveAd(failReason: String)
    fun onAdError(code: Int, description: String)
    fun onAdClosed()
    fun onAdCollapsedFromFullscreen()
    fun onAdExpandedToFullscreen()
    fun adOpportunityTrackerView(trackerView: AdOpportunityTrackerView)
}

/*
 * Bridges Xandr SDK ad callbacks into this library's AdResponse stream, turning each SDK event
 * into an AdResponse event or failure for the one AdResponseListener. Banner loads go through
 * adLoaded, which reports the creative id and then passes sizing and visibility to
 * XandrAdLoadedHandler. Native loads go to XandrNativeAdHandler instead. When a PerformanceTracker
 * is given, loads, impressions and banner WebView rendering are tracked under the same identifier.
 */
package be.pellatix.advertising.banner.xandr

import android.view.View
import android.webkit.WebView
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import be.pellatix.advertising.banner.base.AdResponse
import be.pellatix.advertising.banner.base.AdResponseListener
import be.pellatix.advertising.banner.base.BrowserLauncher
import be.pellatix.advertising.banner.base.model.OpenAdBehavior
import be.pellatix.advertising.banner.base.performance.PerformanceEvent
import be.pellatix.advertising.banner.base.performance.PerformanceTracker
import be.pellatix.advertising.banner.xandr.model.XandrAdConfig
import com.appnexus.opensdk.AdListener
import com.appnexus.opensdk.AdView
import com.appnexus.opensdk.BannerAdView
import com.appnexus.opensdk.NativeAdResponse
import com.appnexus.opensdk.ResultCode

class XandrAdListener(
    private val listener: AdResponseListener,
    private val adConfig: XandrAdConfig,
    private val xandrAdLoadedHandler: XandrAdLoadedHandler,
    private val xandrNativeAdHandler: XandrNativeAdHandler,
    private val performanceTracker: PerformanceTracker?,
    private val identifier: String?,
    private val browserLauncher: BrowserLauncher
) : AdListener {

    /**
     * Lets callers leave out the browser launcher, in which case each listener builds its own
     * BrowserLauncher.
     */
    companion object Factory {
        fun create(
            listener: AdResponseListener,
            adConfig: XandrAdConfig,
            xandrAdLoadedHandler: XandrAdLoadedHandler,
            xandrNativeAdHandler: XandrNativeAdHandler,
            performanceTracker: PerformanceTracker?,
            identifier: String?,
            browserLauncher: BrowserLauncher = BrowserLauncher()
        ) =
            XandrAdListener(listener, adConfig, xandrAdLoadedHandler, xandrNativeAdHandler, performanceTracker, identifier, browserLauncher)
    }

    override fun onAdClicked(adView: AdView) {
        listener.onAdResponse(AdResponse.Event.AdClicked)
    }

    /**
     * The click is reported before acting on the open behavior. The platform-browser option hands
     * the url back to the host as UnhandledAdClick. The external and SDK options both open it
     * through the browser launcher. Any other value adds nothing beyond the click event.
     */
    override fun onAdClicked(adView: AdView, url: String) {
        listener.onAdResponse(AdResponse.Event.AdClicked)
        when (adConfig.adUx.openAdBehavior) {
            OpenAdBehavior.openPlatformBrowser -> {
                listener.onAdResponse(AdResponse.Event.UnhandledAdClick(url))
            }
            OpenAdBehavior.openExternalBrowser,
            OpenAdBehavior.openSDKBrowser -> {
                browserLauncher.openUrl(adView.context, url)
            }
            else -> {}
        }
    }

    /**
     * Collapse is not reported; only expansion maps to AdOpened.
     */
    override fun onAdCollapsed(adView: AdView) {}

    override fun onAdExpanded(adView: AdView) {
        listener.onAdResponse(AdResponse.Event.AdOpened)
    }

    override fun onAdLoaded(adView: AdView) {
        adLoaded(adView)
    }

    override fun onLazyAdLoaded(adView: AdView) {
        adLoaded(adView)
    }

    override fun onAdRequestFailed(adView: AdView, resultCode: ResultCode) {
        // Four SDK codes map to specific failures. Any other code becomes a Generic failure whose
        // message carries the raw number.
        val adResponseFailure = when (resultCode.code) {
            ResultCode.UNABLE_TO_FILL -> AdResponse.Failure.NoFill
            ResultCode.NETWORK_ERROR -> AdResponse.Failure.NetworkError
            ResultCode.INTERNAL_ERROR -> AdResponse.Failure.InternalError
            ResultCode.INVALID_REQUEST -> AdResponse.Failure.InvalidRequest
            else -> {
                val xandrErrorCode = resultCode.code
                AdResponse.Failure.Generic("Some unknown failure happened while loading the ad. The error code is: $xandrErrorCode")
            }
        }
        listener.onAdResponse(adResponseFailure)
    }

    override fun onAdImpression(adView: AdView) {
        performanceTracker?.track(PerformanceEvent.AdPerformanceEvent.AdImpression(identifier))
        listener.onAdResponse(AdResponse.Event.AdImpression)
    }

    /**
     * Native ads skip XandrAdLoadedHandler, so no size or brand safety check runs on them. The
     * native handler gets the response after AdLoaded is sent.
     */
    override fun onAdLoaded(nativeAdResponse: NativeAdResponse) {
        performanceTracker?.track(PerformanceEvent.AdPerformanceEvent.AdLoaded(identifier))
        listener.onAdResponse(AdResponse.Event.AdLoaded(nativeAdResponse.adResponseInfo.creativeId))
        xandrNativeAdHandler.onNativeAdResponse(nativeAdResponse)
    }

    /**
     * AdLoaded is sent before the size check, so a 1x1 creative is reported as AdLoaded followed
     * by BrandSafety. An AdView that is not a BannerAdView gets only the loaded event.
     */
    private fun adLoaded(adView: AdView) {
        performanceTracker?.track(PerformanceEvent.AdPerformanceEvent.AdLoaded(identifier))
        listener.onAdResponse(AdResponse.Event.AdLoaded(adView.adResponseInfo.creativeId))
        val bannerAdView = adView as? BannerAdView
        bannerAdView?.let {
            xandrAdLoadedHandler.handleAdLoaded(adView, listener, bannerAdView.creativeWidth, bannerAdView.creativeHeight)
            performanceTracker?.let { tracker ->
                // Track when the banner's WebView has actually rendered its content
                val webView = adView.getChildAt(0) as? WebView
                // The WebView is looked for only as the banner's first child. If it is absent, or
                // the device WebView lacks visual state callbacks, AdWebViewLoaded is never
                // tracked for this load.
                if (webView != null && WebViewFeature.isFeatureSupported(WebViewFeature.VISUAL_STATE_CALLBACK)) {
                    WebViewCompat.postVisualStateCallback(webView, 0x7b) {
                        tracker.track(PerformanceEvent.AdPerformanceEvent.AdWebViewLoaded(identifier))
                    }
                }
            }
        }
    }
}

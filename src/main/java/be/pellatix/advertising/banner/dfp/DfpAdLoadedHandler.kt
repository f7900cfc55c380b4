/*
 * Sends both load outcomes to a DefaultAdLoadedHandler built from shouldCollapseOnFailure. On
 * success it first gives the ad view full-width, content-height RelativeLayout parameters, then
 * delegates.
 */
package be.pellatix.advertising.banner.dfp

import android.view.View
import android.widget.RelativeLayout
import be.pellatix.advertising.banner.base.AdLoadedHandler
import be.pellatix.advertising.banner.base.AdResponseListener
import be.pellatix.advertising.banner.base.DefaultAdLoadedHandler

class DfpAdLoadedHandler(
    shouldCollapseOnFailure: Boolean,
    private val defaultAdLoadedHandlerDelegate: DefaultAdLoadedHandler = DefaultAdLoadedHandler(shouldCollapseOnFailure),
) : AdLoadedHandler {

    override fun handleAdLoaded(adView: View, adResponseListener: AdResponseListener?, adWidth: Int, adHeight: Int) {
        // The width matches the parent and the height wraps the content; the delegate then gets
        // the view and the size values unchanged.
        adView.layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        defaultAdLoadedHandlerDelegate.handleAdLoaded(adView = adView, adResponseListener = adResponseListener, adWidth = adWidth, adHeight = adHeight)
    }

    override fun handleAdFailedToLoad(adView: View) {
        defaultAdLoadedHandlerDelegate.handleAdFailedToLoad(adView = adView)
    }
}

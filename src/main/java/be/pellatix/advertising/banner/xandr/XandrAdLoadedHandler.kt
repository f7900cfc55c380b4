/*
 * Decides how a loaded banner is shown from its creative size and reports the outcome to a
 * listener, which may be null.
 */
package be.pellatix.advertising.banner.xandr

import android.view.View
import be.pellatix.advertising.banner.base.AdLoadedHandler
import be.pellatix.advertising.banner.base.AdResponse
import be.pellatix.advertising.banner.base.AdResponseListener

class XandrAdLoadedHandler(private val shouldCollapseOnFailure: Boolean) : AdLoadedHandler {

    override fun handleAdLoaded(adView: View, adResponseListener: AdResponseListener?, adWidth: Int, adHeight: Int) {
        // A 1x1 creative is reported as a brand safety failure
        if (adWidth == 1 && adHeight == 1) {
            // GONE drops the view's layout space while INVISIBLE keeps it, so when
            // shouldCollapseOnFailure is false a 1x1 banner still reserves its slot.
            adView.visibility = if (shouldCollapseOnFailure) View.GONE else View.INVISIBLE
            adResponseListener?.onAdResponse(AdResponse.Failure.BrandSafety)
        } else {
            // Any other size, for example 320x50, is made visible and reported as
            // AdChangedSize(320, 50).
            adView.visibility = View.VISIBLE
            adResponseListener?.onAdResponse(AdResponse.Event.AdChangedSize(adWidth, adHeight))
        }
    }
}

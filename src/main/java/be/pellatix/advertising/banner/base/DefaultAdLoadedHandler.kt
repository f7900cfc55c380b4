package be.pellatix.advertising.banner.base

import android.view.View

/**
 * Default [AdLoadedHandler] implementation
 */
class DefaultAdLoadedHandler(private val shouldCollapseOnFailure: Boolean) : AdLoadedHandler {

    override fun handleAdLoaded(adView: View, adResponseListener: AdResponseListener?, adWidth: Int, adHeight: Int) {
        // A 1x1 ad is treated as a brand-safety failure rather than a size change.
        if (adWidth == 1 && adHeight == 1) {
            adView.visibility = if (shouldCollapseOnFailure) View.GONE else View.INVISIBLE // explicitly hide if the advertisement has a 1,1 size, this can indicate an issue with brand safety.
            adResponseListener?.onAdResponse(AdResponse.Failure.BrandSafety)
        } else {
            adView.visibility = View.VISIBLE
            adResponseListener?.onAdResponse(AdResponse.Event.AdChangedSize(widthDp = adWidth, heightDp = adHeight))
        }
    }

    override fun handleAdFailedToLoad(adView: View) {
        // Without collapse the view keeps its current visibility.
        if (shouldCollapseOnFailure) {
            adView.visibility = View.GONE
        }
    }
}

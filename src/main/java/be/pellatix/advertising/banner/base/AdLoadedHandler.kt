package be.pellatix.advertising.banner.base

import android.view.View

/**
 * Shows or hides an ad view once its ad has loaded or failed to load.
 */
interface AdLoadedHandler {
    /**
     * The ad loaded with a creative of the given size.
     */
    fun handleAdLoaded(adView: View, adResponseListener: AdResponseListener?, adWidth: Int, adHeight: Int)

    /**
     * The ad failed to load; by default the view is left as it is.
     */
    fun handleAdFailedToLoad(adView: View) {}
}

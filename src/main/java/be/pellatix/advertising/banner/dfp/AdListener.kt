/*
 * Adapts Google Mobile Ads callbacks into AdResponse values sent to one AdResponseListener.
 * Lifecycle callbacks become Event objects, and load failures become Failure objects. The Factory
 * companion is the construction point that DfpAdListener uses.
 */
package be.pellatix.advertising.banner.dfp

import android.annotation.SuppressLint

import be.pellatix.advertising.banner.base.AdResponse
import be.pellatix.advertising.banner.base.AdResponseListener

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

class AdListener(
    private val listener: AdResponseListener
) : com.google.android.gms.ads.AdListener() {

    override fun onAdClicked() {
        listener.onAdResponse(AdResponse.Event.AdClicked)
    }

    override fun onAdImpression() {
        listener.onAdResponse(AdResponse.Event.AdImpression)
    }

    override fun onAdLoaded() {
        listener.onAdResponse(AdResponse.Event.AdLoaded())
    }

    override fun onAdClosed() {
        listener.onAdResponse(AdResponse.Event.AdClosed)
    }

    override fun onAdOpened() {
        listener.onAdResponse(AdResponse.Event.AdOpened)
    }

    @SuppressLint
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        listener.onAdResponse(
            when (loadAdError.code) {
                AdRequest.ERROR_CODE_INTERNAL_ERROR -> AdResponse.Failure.InternalError
                AdRequest.ERROR_CODE_INVALID_REQUEST -> AdResponse.Failure.InvalidRequest
                AdRequest.ERROR_CODE_NETWORK_ERROR -> AdResponse.Failure.NetworkError
                AdRequest.ERROR_CODE_NO_FILL -> AdResponse.Failure.NoFill
                else -> AdResponse.Failure.Generic("Some unknown failure happened while loading the ad. The error code is: ${loadAdError.code}")
            }
        )
    }

    /**
     * Lets callers pass AdListener.Factory as a dependency instead of calling the constructor
     * directly.
     */
    companion object Factory {
        fun create(listener: AdResponseListener) = AdListener(listener)
    }
}

/*
 * Wraps another AdResponseListener and passes every response on to it. AdChangedSize events are
 * the exception: their ad size is swapped for the full container size from
 * AdContainerSizeCalculator. That only happens when the Ad's first child is an AdContainer. Any
 * other response, or a size event with no such child, goes through unchanged. This lets the
 * listener receive container dimensions that include padding and the title rather than the bare ad
 * size.
 */
package be.pellatix.advertising.banner.base.adcontainer

import be.pellatix.advertising.banner.base.AdResponse
import be.pellatix.advertising.banner.base.AdResponseListener
import be.pellatix.advertising.banner.base.view.AdContainer
import be.pellatix.advertising.banner.view.Ad

class ReactAdContainerAdResponseListener(
    private val ad: Ad,
    private val delegatedAdResponseListener: AdResponseListener,
    private val adContainerSizeCalculator: AdContainerSizeCalculator
) : AdResponseListener {

    /**
     * This is looked up again on each access, with no caching. It is null when the first child is
     * missing or is not an AdContainer.
     */
    private val adContainer: AdContainer?
        get() = ad.getChildAt(0) as? AdContainer

    override fun onAdResponse(adResponse: AdResponse) {
        val emittedEvent = if (adResponse is AdResponse.Event.AdChangedSize && adContainer != null) {
            val (adContainerWidth, adContainerHeight) = adContainerSizeCalculator.calculateAdContainerSize(
                adWidthDp = adResponse.widthDp,
                adHeightDp = adResponse.heightDp,
                adContainer = adContainer!!
            )
            // A new event is built, so the delegate sees only the container-sized width and
            // height, never the original ad dimensions.
            AdResponse.Event.AdChangedSize(
                widthDp = adContainerWidth,
                heightDp = adContainerHeight
            )
        } else {
            adResponse
        }

        delegatedAdResponseListener.onAdResponse(emittedEvent)
    }

    companion object Factory {
        fun create(
            ad: Ad,
            delegatedAdResponseListener: AdResponseListener,
            adContainerSizeCalculator: AdContainerSizeCalculator
        ) = ReactAdContainerAdResponseListener(
            ad = ad,
            delegatedAdResponseListener = delegatedAdResponseListener,
            adContainerSizeCalculator = adContainerSizeCalculator
        )
    }
}

/*
 * Turns carousel slide impressions and clicks into tracking events. Each event carries the slide
 * index, the total slide count, the auction id and that slide's call-to-action text, all taken
 * from the native ad response. The nested Factory object builds one listener per response and
 * optional tracking manager.
 */
package be.pellatix.advertising.banner.xandr

import be.pellatix.advertising.banner.base.tracking.AdvertisingTrackingEvent
import be.pellatix.advertising.banner.base.tracking.TrackingEventsManager
import be.pellatix.advertising.banner.xandr.model.NativeAdResponseModel

internal class DefaultCarouselEventListener(
    private val nativeAdResponseModel: NativeAdResponseModel,
    private val trackingEventsManager: TrackingEventsManager?
) : CarouselEventListener {

    /**
     * page indexes subItems directly, so it must lie between zero and subItems.size minus one.
     * With a null tracking manager nothing is tracked and the elvis makes the result Unit.
     * Example: page 2 of 4 sub-items sends index 2 and count 4.
     */
    override fun onSlideImpression(page: Int) = trackingEventsManager?.track(
        AdvertisingTrackingEvent.AdCarouselSlideImpression(
            adSlideIndex = page,
            adSlideCount = nativeAdResponseModel.subItems.size,
            adAuctionId = nativeAdResponseModel.auctionId,
            adText = nativeAdResponseModel.subItems[page].callToAction
        )
    ) ?: Unit

    /**
     * Same fields and index rule as the impression event, sent as a click.
     */
    override fun onSlideClick(page: Int) = trackingEventsManager?.track(
        AdvertisingTrackingEvent.AdCarouselSlideClick(
            adSlideIndex = page,
            adSlideCount = nativeAdResponseModel.subItems.size,
            adAuctionId = nativeAdResponseModel.auctionId,
            adText = nativeAdResponseModel.subItems[page].callToAction
        )
    ) ?: Unit

    object Factory : CarouselEventListener.Factory {
        override fun create(
            nativeAdResponseModel: NativeAdResponseModel,
            trackingEventsManager: TrackingEventsManager?
        ): CarouselEventListener = DefaultCarouselEventListener(nativeAdResponseModel, trackingEventsManager)
    }
}

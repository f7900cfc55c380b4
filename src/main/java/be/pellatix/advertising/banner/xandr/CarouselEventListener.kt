/*
 * Receives carousel slide impressions and clicks by page index; its Factory builds one listener
 * per native ad response and optional tracking manager.
 */
package be.pellatix.advertising.banner.xandr

import be.pellatix.advertising.banner.base.tracking.TrackingEventsManager
import be.pellatix.advertising.banner.xandr.model.NativeAdResponseModel

interface CarouselEventListener {

    fun onSlideImpression(page: Int)
    fun onSlideClick(page: Int)

    interface Factory {
        fun create(
            nativeAdResponseModel: NativeAdResponseModel,
            trackingEventsManager: TrackingEventsManager?
        ): CarouselEventListener
    }
}

/*
 * Builds Criteo header bidding settings and passes the Android placement id through even when it
 * is null.
 */
package be.pellatix.advertising.banner.builder

import be.pellatix.advertising.banner.base.Size
import be.pellatix.advertising.banner.base.model.CriteoHeaderBidding
import be.pellatix.advertising.banner.model.CriteoHeaderBiddingConfig

class ConfigServiceCriteoHeaderBiddingBuilder : Builder<CriteoHeaderBiddingConfig?, CriteoHeaderBidding> {

    /**
     * Only a null sizes list takes the defaults; an empty list stays empty.
     */
    fun build(input: CriteoHeaderBiddingConfig?) =
        CriteoHeaderBidding(
            placementIdAndroid = input?.placementIdAndroid,
            sizes = input?.sizes?.map { Size(it.width.toInt(), it.height.toInt()) } ?: CriteoHeaderBidding.defaultSizes,
        )
}

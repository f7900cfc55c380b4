/*
 * Holds one slot's bidding settings. Leaving sizes out gives the shared defaultSizes list: 300 by
 * 250 and 320 by 50 dp.
 */
package be.pellatix.advertising.banner.base.model

import be.pellatix.advertising.banner.base.Size

/**
 * Criteo bidding for one slot: the Android placement (the slot's own ad unit when null) and the
 * sizes bids are asked for.
 */
data class CriteoHeaderBidding(
    val placementIdAndroid: String?,
    val sizes: List<Size> = defaultSizes
) {
    companion object {
        /**
         * The medium rectangle and the mobile leaderboard.
         */
        val defaultSizes: List<Size> = listOf(Size(300, 250), Size(320, 50))
    }
}

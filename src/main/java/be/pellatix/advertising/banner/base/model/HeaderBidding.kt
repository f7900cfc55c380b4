package be.pellatix.advertising.banner.base.model

/**
 * Header bidding settings of one ad slot.
 */
data class HeaderBidding(
    val criteo: CriteoHeaderBidding?
)

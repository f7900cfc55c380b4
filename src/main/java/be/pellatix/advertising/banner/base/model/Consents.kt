package be.pellatix.advertising.banner.base.model

/**
 * The user's consent per advertising purpose. A missing purpose counts as denied.
 */
data class Consents(
    val storeAndOrAccessInfoAllowed: Boolean,
    val selectBasicAdsAllowed: Boolean,
    val createPersonalizedAdsProfileAllowed: Boolean,
    val selectPersonalisedAdsAllowed: Boolean,
    val measureAdPerformanceAllowed: Boolean,
    val applyMarketResearchAllowed: Boolean,
    val developAndImproveProductsAllowed: Boolean
) {
    /**
     * Ads are personalised only with consent to build a profile and to pick ads from it.
     */
    val isTargetedAdsEnabled: Boolean
        get() = createPersonalizedAdsProfileAllowed && selectPersonalisedAdsAllowed

    /**
     * Device details may be used for targeting under the same consent as a profile.
     */
    val canUseDeviceClass: Boolean
        get() = isTargetedAdsEnabled

    /**
     * Google serves no ad at all without consent to store and access information on the device.
     */
    val canShowGoogleAds: Boolean
        get() = storeAndOrAccessInfoAllowed

    /**
     * Non-personalised ads are asked for whenever targeting is not allowed.
     */
    val shouldUseNPAFlag: Boolean
        get() = !isTargetedAdsEnabled
}

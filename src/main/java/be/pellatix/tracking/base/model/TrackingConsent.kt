/*
 * Holds one yes/no flag per consent purpose and derives from them a single snowplowAllowed value,
 * fixed when the object is built.
 */
package be.pellatix.tracking.base.model

import be.pellatix.tracking.base.annotation.InDocumentation

@InDocumentation
data class TrackingConsent(
    val storeAndOrAccessInfoAllowed: Boolean,
    val selectBasicAdsAllowed: Boolean,
    val createPersonalisedAdsProfileAllowed: Boolean,
    val selectPersonalisedAdsAllowed: Boolean,
    val createPersonalisedContentProfile: Boolean,
    val selectPersonalisedContent: Boolean,
    val measureAdPerformanceAllowed: Boolean,
    val applyMarketResearchAllowed: Boolean,
    val developAndImproveProductsAllowed: Boolean,
    val contentRecommendation: Boolean,
    val socialMediaCookies: Boolean,
    val analytics: Boolean,
    val deviceLocation: Boolean,
    val functional: Boolean,
    val marketing: Boolean,
    val nonPersonalisedAds: Boolean,
    val personalisation: Boolean,
    val targetedAdvertising: Boolean
) {
    /**
     * True only when all of the first eleven flags are true; analytics, deviceLocation,
     * functional, marketing, nonPersonalisedAds, personalisation and targetedAdvertising have no
     * effect on it. Because it is declared in the body, it is left out of equals, hashCode,
     * toString and copy.
     */
    val snowplowAllowed: Boolean = (
        storeAndOrAccessInfoAllowed && selectBasicAdsAllowed &&
        createPersonalisedAdsProfileAllowed && selectPersonalisedAdsAllowed &&
        createPersonalisedContentProfile && selectPersonalisedContent &&
        measureAdPerformanceAllowed && applyMarketResearchAllowed &&
        developAndImproveProductsAllowed && contentRecommendation &&
        socialMediaCookies
        )
}

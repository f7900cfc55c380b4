/*
 * Reads a fixed set of consent keys from a flag map into Consents.
 */
package be.pellatix.advertising.banner.builder

import be.pellatix.advertising.banner.base.model.Consents

class ConsentsBuilder : Builder<Map<String, Boolean>, Consents> {

    /**
     * Key lookups are exact and case-sensitive. A missing key yields false, so an empty map denies
     * every consent. Keys other than these seven are ignored.
     */
    fun build(input: Map<String, Boolean>) =
        Consents(
            storeAndOrAccessInfoAllowed = input["storeAndOrAccessInfoAllowed"] ?: false,
            selectBasicAdsAllowed = input["selectBasicAdsAllowed"] ?: false,
            createPersonalizedAdsProfileAllowed = input["createPersonalizedAdsProfileAllowed"] ?: false,
            selectPersonalisedAdsAllowed = input["selectPersonalisedAdsAllowed"] ?: false,
            measureAdPerformanceAllowed = input["measureAdPerformanceAllowed"] ?: false,
            applyMarketResearchAllowed = input["applyMarketResearchAllowed"] ?: false,
            developAndImproveProductsAllowed = input["developAndImproveProductsAllowed"] ?: false
        )
}

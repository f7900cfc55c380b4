/*
 * Holds the header bidding technologies chosen for DFP and turns each one into a request enhancer.
 */
package be.pellatix.advertising.banner.config

import be.pellatix.advertising.banner.dfp.enhancer.CriteoDfpRequestEnhancer
import be.pellatix.advertising.banner.dfp.enhancer.DfpRequestEnhancer

data class DfpInitialisationConfig(
    private val headerBidderTechnologies: List<HeaderBidding> = emptyList()
) {
    /**
     * Creates a new enhancer for each list entry, so duplicates give duplicate enhancers and an
     * empty list gives none.
     */
    internal fun getHeaderBidders(): List<DfpRequestEnhancer> = headerBidderTechnologies.map {
        when (it) {
            HeaderBidding.Criteo -> CriteoDfpRequestEnhancer()
        }
    }
}

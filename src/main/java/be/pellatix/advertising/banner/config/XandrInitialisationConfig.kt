/*
 * Holds the settings used to set up Xandr banners, such as member id, test mode, products, native
 * templates and DSA config, and keeps the header-bidding technologies private so callers only see
 * them as request enhancers.
 */
package be.pellatix.advertising.banner.config

import be.pellatix.advertising.banner.xandr.enhancer.CriteoXandrRequestEnhancer
import be.pellatix.advertising.banner.xandr.enhancer.XandrRequestEnhancer
import be.pellatix.advertising.banner.xandr.model.DSAConfig
import be.pellatix.advertising.banner.xandr.model.NativeTemplate
import be.pellatix.advertising.banner.xandr.model.Product

data class XandrInitialisationConfig(
    val memberId: Int? = null,
    val enableTestMode: Boolean = false,
    private val headerBidderTechnologies: List<HeaderBidding> = emptyList(),
    val products: List<Product> = emptyList(),
    val templates: List<NativeTemplate> = emptyList(),
    val dsa: DSAConfig? = null
) {
    /**
     * The when has no else branch, so each HeaderBidding subtype needs its own branch here. Each
     * Criteo entry yields a new CriteoXandrRequestEnhancer, so duplicate entries give duplicate
     * enhancers and an empty list gives none.
     */
    internal fun getHeaderBidders(): List<XandrRequestEnhancer> = headerBidderTechnologies.map {
        when (it) {
            is HeaderBidding.Criteo -> CriteoXandrRequestEnhancer()
        }
    }
}

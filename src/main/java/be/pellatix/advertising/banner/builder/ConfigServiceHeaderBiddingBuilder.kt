/*
 * Wraps the Criteo settings into HeaderBidding by delegating to a Criteo builder that can be
 * injected.
 */
package be.pellatix.advertising.banner.builder

import be.pellatix.advertising.banner.base.model.HeaderBidding
import be.pellatix.advertising.banner.model.HeaderBiddingConfig

class ConfigServiceHeaderBiddingBuilder(
    private val configServiceCriteoHeaderBiddingBuilder: ConfigServiceCriteoHeaderBiddingBuilder = ConfigServiceCriteoHeaderBiddingBuilder(),
) : Builder<HeaderBiddingConfig?, HeaderBidding> {

    /**
     * A null config still passes null down, so the result carries Criteo defaults rather than
     * having no Criteo settings.
     */
    fun build(input: HeaderBiddingConfig?) =
        HeaderBidding(
            criteo = configServiceCriteoHeaderBiddingBuilder.build(input?.criteo)
        )
}

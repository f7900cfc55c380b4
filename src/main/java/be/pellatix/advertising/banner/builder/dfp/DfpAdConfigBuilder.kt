package be.pellatix.advertising.banner.builder.dfp

import be.pellatix.advertising.banner.base.model.Consents
import be.pellatix.advertising.banner.model.AdConfig

/**
 * Turns a static config of type StaticConfigType into the DFP ad model. The consent values and the
 * client targeting are supplied per call rather than taken from the static config.
 */
interface DfpAdConfigBuilder<StaticConfigType> {

    /**
     * Build an ad configuration with every required data converted to a model that's compatible with the ad library
     * @param staticConfig statically coded config
     * @param consents user consents
     * @param iabConsentString  iab consents
     * @param clientTargeting contextual targeting
     */
    fun build(
        staticConfig: StaticConfigType,
        consents: Consents,
        iabConsentString: String,
        clientTargeting: Map<String, String>
    ): AdConfig.Dfp
}

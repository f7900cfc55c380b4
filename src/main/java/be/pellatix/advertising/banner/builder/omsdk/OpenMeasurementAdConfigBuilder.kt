package be.pellatix.advertising.banner.builder.omsdk

import be.pellatix.advertising.banner.model.AdConfig

/**
 * Maps a static config onto the open measurement ad model. Unlike the DFP builder, it takes no
 * consent or targeting input.
 */
interface OpenMeasurementAdConfigBuilder<StaticConfigType> {

    /**
     * Build an ad configuration with every required data converted to a model that's compatible with open measurement
     * @param staticConfig statically coded config
     */
    fun build(staticConfig: StaticConfigType): AdConfig.OpenMeasurement
}

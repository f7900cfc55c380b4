/*
 * Maps a config-service Open Measurement entry onto AdConfig.OpenMeasurement. The creative URL is
 * copied as is. Ux, performance and ad type are each converted by one of three injected
 * sub-builders, the same types the DFP and Teads builders use. The builder keeps no state, so one
 * instance can serve many calls.
 */
package be.pellatix.advertising.banner.builder.omsdk

import be.pellatix.advertising.banner.builder.ConfigServiceAdPerformanceBuilder
import be.pellatix.advertising.banner.builder.ConfigServiceAdTypeBuilder
import be.pellatix.advertising.banner.builder.ConfigServiceAdUxBuilder
import be.pellatix.advertising.banner.model.AdConfig
import be.pellatix.advertising.banner.model.ConfigServiceAdConfig

class OpenMeasurementConfigServiceAdConfigBuilder(
    private val configServiceAdUxBuilder: ConfigServiceAdUxBuilder = ConfigServiceAdUxBuilder(),
    private val configServiceAdPerformanceBuilder: ConfigServiceAdPerformanceBuilder = ConfigServiceAdPerformanceBuilder(),
    private val configServiceAdTypeBuilder: ConfigServiceAdTypeBuilder = ConfigServiceAdTypeBuilder()
) : OpenMeasurementAdConfigBuilder<ConfigServiceAdConfig.OmSdk> {

    override fun build(staticConfig: ConfigServiceAdConfig.OmSdk): AdConfig.OpenMeasurement {
        // Unlike the DFP model, this one carries no targeting, sizes, consents or header bidding.
        return AdConfig.OpenMeasurement(
            creativeUrl = staticConfig.creativeUrl,
            adUx = configServiceAdUxBuilder.build(staticConfig.ux),
            adPerformance = configServiceAdPerformanceBuilder.build(staticConfig.performance),
            adType = configServiceAdTypeBuilder.build(staticConfig.adType)
        )
    }
}

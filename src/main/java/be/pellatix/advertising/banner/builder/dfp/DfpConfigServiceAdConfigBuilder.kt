/*
 * Turns a config-service DFP entry into the AdConfig.Dfp model for the ad library. build merges
 * the targeting maps and copies the Android ad unit and device mappings. It hands ux, performance,
 * ad type and header bidding to the four injected sub-builders, and attaches the caller's IAB
 * string and consents unchanged. The sub-builders default to fresh instances, so callers can pass
 * their own.
 */
package be.pellatix.advertising.banner.builder.dfp

import be.pellatix.advertising.banner.base.filterNotNullValues
import be.pellatix.advertising.banner.base.model.Consents
import be.pellatix.advertising.banner.builder.ConfigServiceAdPerformanceBuilder
import be.pellatix.advertising.banner.builder.ConfigServiceAdTypeBuilder
import be.pellatix.advertising.banner.builder.ConfigServiceAdUxBuilder
import be.pellatix.advertising.banner.builder.ConfigServiceHeaderBiddingBuilder
import be.pellatix.advertising.banner.model.AdConfig
import be.pellatix.advertising.banner.model.ConfigServiceAdConfig

class DfpConfigServiceAdConfigBuilder(
    private val uxBuilder: ConfigServiceAdUxBuilder = ConfigServiceAdUxBuilder(),
    private val performanceBuilder: ConfigServiceAdPerformanceBuilder = ConfigServiceAdPerformanceBuilder(),
    private val adTypeBuilder: ConfigServiceAdTypeBuilder = ConfigServiceAdTypeBuilder(),
    private val headerBiddingBuilder: ConfigServiceHeaderBiddingBuilder = ConfigServiceHeaderBiddingBuilder()
) : DfpAdConfigBuilder<ConfigServiceAdConfig.Dfp> {

    override fun build(
        staticConfig: ConfigServiceAdConfig.Dfp,
        consents: Consents,
        iabConsentString: String,
        clientTargeting: Map<String, String>
    ): AdConfig.Dfp {
        // Later putAll calls overwrite matching keys, so client targeting beats Android targeting,
        // which beats shared targeting. For example, "pos" set to "top" in targeting and to
        // "bottom" in clientTargeting ends up as "bottom".
        val targeting = staticConfig.targeting.toMutableMap().apply {
            putAll(staticConfig.targetingAndroid)
            putAll(clientTargeting)
        }.filterNotNullValues()
        val androidAdUnit = staticConfig.adUnitAndroid
        val deviceTargeting = staticConfig.deviceTargetingMappings
        val adUx = uxBuilder.build(staticConfig.ux)
        val adPerformance = performanceBuilder.build(staticConfig.performance)
        val adType = adTypeBuilder.build(staticConfig.adType)
        val headerBidding = headerBiddingBuilder.build(staticConfig.headerBidding)
        // Sizes keep their configured order, with one Size for each entry.
        val sizes = staticConfig.sizes.map {
            be.pellatix.advertising.banner.base.Size(it.width.toInt(), it.height.toInt())
        }

        return AdConfig.Dfp(
            adUnit = androidAdUnit,
            sizes = sizes,
            gdprConsent = iabConsentString,
            consents = consents,
            targeting = targeting,
            deviceTargetingMappings = deviceTargeting,
            headerBidding = headerBidding,
            adUx = adUx,
            adPerformance = adPerformance,
            adType = adType
        )
    }
}

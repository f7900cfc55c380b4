/*
 * Maps a config-service Teads entry onto AdConfig.Teads. Ux, performance and ad type go through
 * the three injected sub-builders, which default to new instances; the other fields are copied
 * directly.
 */
package be.pellatix.advertising.banner.builder.teads

import be.pellatix.advertising.banner.builder.ConfigServiceAdPerformanceBuilder
import be.pellatix.advertising.banner.builder.ConfigServiceAdTypeBuilder
import be.pellatix.advertising.banner.builder.ConfigServiceAdUxBuilder
import be.pellatix.advertising.banner.model.AdConfig
import be.pellatix.advertising.banner.model.ConfigServiceAdConfig

class TeadsConfigServiceAdConfigBuilder(
    private val configServiceAdUxBuilder: ConfigServiceAdUxBuilder = ConfigServiceAdUxBuilder(),
    private val configServiceAdPerformanceBuilder: ConfigServiceAdPerformanceBuilder = ConfigServiceAdPerformanceBuilder(),
    private val adTypeBuilder: ConfigServiceAdTypeBuilder = ConfigServiceAdTypeBuilder()
) : TeadsAdConfigBuilder<ConfigServiceAdConfig.Teads> {
    override fun build(staticConfig: ConfigServiceAdConfig.Teads): AdConfig.Teads {
        // The entry's contentUrl becomes the model's pageUrl, and validationMode passes through
        // unchanged; no consent or targeting data is involved here.
        return AdConfig.Teads(
            pageUrl = staticConfig.contentUrl,
            adUx = configServiceAdUxBuilder.build(staticConfig.ux),
            adPerformance = configServiceAdPerformanceBuilder.build(staticConfig.performance),
            adType = adTypeBuilder.build(staticConfig.adType),
            validationMode = staticConfig.validationMode
        )
    }
}

/*
 * Builds an AdConfig.Xandr from a config-service Xandr entry by copying the Android-specific
 * fields, merging three targeting maps and handing the nested sections to injected sub-builders.
 * The header bidding, native, UX, performance and ad type sections each go to their own builder.
 * Those sub-builders are constructor parameters with default instances, so tests can supply
 * replacements. The consents and user ids from the caller pass through unchanged.
 */
package be.pellatix.advertising.banner.builder.xandr

import be.pellatix.advertising.banner.base.Size
import be.pellatix.advertising.banner.base.filterNotNullValues
import be.pellatix.advertising.banner.base.model.Consents
import be.pellatix.advertising.banner.builder.ConfigServiceAdPerformanceBuilder
import be.pellatix.advertising.banner.builder.ConfigServiceAdTypeBuilder
import be.pellatix.advertising.banner.builder.ConfigServiceAdUxBuilder
import be.pellatix.advertising.banner.builder.ConfigServiceHeaderBiddingBuilder
import be.pellatix.advertising.banner.builder.ConfigServiceNativeAdConfigBuilder
import be.pellatix.advertising.banner.model.AdConfig
import be.pellatix.advertising.banner.model.ConfigServiceAdConfig

class XandrConfigServiceAdConfigBuilder(
    private val configServiceAdUxBuilder: ConfigServiceAdUxBuilder = ConfigServiceAdUxBuilder(),
    private val configServiceAdPerformanceBuilder: ConfigServiceAdPerformanceBuilder = ConfigServiceAdPerformanceBuilder(),
    private val configServiceAdTypeBuilder: ConfigServiceAdTypeBuilder = ConfigServiceAdTypeBuilder(),
    private val configServiceHeaderBiddingBuilder: ConfigServiceHeaderBiddingBuilder = ConfigServiceHeaderBiddingBuilder(),
    private val configServiceNativeAdConfigBuilder: ConfigServiceNativeAdConfigBuilder = ConfigServiceNativeAdConfigBuilder(),
) : XandrAdConfigBuilder<ConfigServiceAdConfig.Xandr> {

    /**
     * Reads staticConfig and passes each nested section to its sub-builder, so the result is
     * determined by these inputs and what those builders return.
     */
    override fun build(
        staticConfig: ConfigServiceAdConfig.Xandr,
        consents: Consents,
        clientTargeting: Map<String, String>,
        userIds: Map<String, String>
    ): AdConfig.Xandr {
        // Later putAll calls overwrite earlier keys, so priority runs static targeting, then
        // client targeting, then Android targeting. For example, static {a=1}, client {a=2} and
        // Android {a=3} give a=3. The merged map is then passed through filterNotNullValues.
        val allTargeting = staticConfig.targeting.toMutableMap().apply {
            putAll(clientTargeting)
            putAll(staticConfig.targetingAndroid)
        }.filterNotNullValues()

        // Where a field has an Android variant, that variant is used: inventoryCodeAndroid and
        // targetingFilterKeysAndroid. A null memberId stays null. Each size's width and height are
        // converted with toInt.
        return AdConfig.Xandr(
            memberId = staticConfig.memberId?.toInt(),
            slotName = staticConfig.slotName,
            inventoryCode = staticConfig.inventoryCodeAndroid,
            sizes = staticConfig.sizes.map { Size(it.width.toInt(), it.height.toInt()) },
            targeting = allTargeting,
            targetingArrayKeys = staticConfig.targetingArrayKeys,
            targetingFilterKeys = staticConfig.targetingFilterKeysAndroid,
            deviceTargetingMappings = staticConfig.deviceTargetingMappings,
            consents = consents,
            headerBidding = configServiceHeaderBiddingBuilder.build(staticConfig.headerBidding),
            nativeAdConfig = configServiceNativeAdConfigBuilder.build(staticConfig.nativeAdConfig),
            userIds = userIds,
            preferredPublisherId = staticConfig.preferredPublisherId,
            externalUserIds = staticConfig.externalUserIds,
            adUx = configServiceAdUxBuilder.build(staticConfig.ux),
            adPerformance = configServiceAdPerformanceBuilder.build(staticConfig.performance),
            adType = configServiceAdTypeBuilder.build(staticConfig.adType)

        )
    }

}

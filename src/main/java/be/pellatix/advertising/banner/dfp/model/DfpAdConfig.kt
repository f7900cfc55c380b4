package be.pellatix.advertising.banner.dfp.model

import be.pellatix.advertising.banner.base.AdConfigModel
import be.pellatix.advertising.banner.base.Size
import be.pellatix.advertising.banner.base.model.AdPerformance
import be.pellatix.advertising.banner.base.model.AdType
import be.pellatix.advertising.banner.base.model.AdUx
import be.pellatix.advertising.banner.base.model.Consents
import be.pellatix.advertising.banner.base.model.HeaderBidding

/**
 * Config of one Google Ad Manager slot.
 */
data class DfpAdConfig(
    val adUnit: String,
    val sizes: List<Size>,
    val gdprConsent: String,
    val consents: Consents,
    val targeting: Map<String, String>,
    val deviceTargetingMappings: Map<String, String>,
    val headerBidding: HeaderBidding?,
    override val adUx: AdUx,
    override val adPerformance: AdPerformance,
    override val adType: AdType
) : AdConfigModel

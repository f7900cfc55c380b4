package be.pellatix.advertising.banner.xandr.model

import be.pellatix.advertising.banner.base.AdConfigModel
import be.pellatix.advertising.banner.base.Size
import be.pellatix.advertising.banner.base.model.AdPerformance
import be.pellatix.advertising.banner.base.model.AdType
import be.pellatix.advertising.banner.base.model.AdUx
import be.pellatix.advertising.banner.base.model.Consents
import be.pellatix.advertising.banner.base.model.HeaderBidding
import be.pellatix.advertising.banner.base.model.NativeAdConfig

/**
 * Config of one Xandr slot; a null memberId falls back to the manager's member id.
 */
data class XandrAdConfig(
    val memberId: Int?,
    val slotName: String,
    val inventoryCode: String,
    val sizes: List<Size>,
    val targeting: Map<String, String>,
    val targetingArrayKeys: List<String>,
    val targetingFilterKeys: List<String>?,
    val deviceTargetingMappings: Map<String, String>,
    val consents: Consents,
    val headerBidding: HeaderBidding?,
    val nativeAdConfig: NativeAdConfig,
    override val adUx: AdUx,
    override val adPerformance: AdPerformance,
    override val adType: AdType,
    val userIds: Map<String, String>,
    val preferredPublisherId: List<String>,
    val externalUserIds: List<XandrExternalUserId>
) : AdConfigModel

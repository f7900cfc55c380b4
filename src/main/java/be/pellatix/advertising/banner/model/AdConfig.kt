/*
 * Defines the provider-specific ad configurations as one sealed hierarchy, each variant carrying
 * the shared adUx, adPerformance and adType alongside its own fields. toAdConfigModel converts any
 * variant into the matching model class of its provider module, copying every field. Because the
 * result is cast to the caller's type parameter, the caller must request the model type that
 * matches the variant it holds.
 */
package be.pellatix.advertising.banner.model

import be.pellatix.advertising.banner.base.AdConfigModel
import be.pellatix.advertising.banner.base.Size
import be.pellatix.advertising.banner.base.model.AdPerformance
import be.pellatix.advertising.banner.base.model.AdType
import be.pellatix.advertising.banner.base.model.AdUx
import be.pellatix.advertising.banner.base.model.Consents
import be.pellatix.advertising.banner.base.model.HeaderBidding
import be.pellatix.advertising.banner.base.model.NativeAdConfig
import be.pellatix.advertising.banner.dfp.model.DfpAdConfig
import be.pellatix.advertising.banner.omsdk.model.OpenMeasurementAdConfig
import be.pellatix.advertising.banner.teads.model.TeadsAdConfig
import be.pellatix.advertising.banner.xandr.model.XandrAdConfig

/**
 * Being sealed lets the when in toAdConfigModel cover every variant without an else branch, so a
 * new subclass will not compile until it gets its own mapping branch.
 */
sealed class AdConfig : AdConfigModel {
    /**
     * Redeclaring the inherited properties as abstract forces each variant to supply them, which
     * every one does through its constructor.
     */
    override abstract val adPerformance: AdPerformance
    override abstract val adUx: AdUx
    override abstract val adType: AdType

    /**
     * Disabled is the only variant whose fields all have defaults, so Disabled() alone gives a
     * usable config.
     */
    data class Disabled(
        override val adUx: AdUx = AdUx(),
        override val adPerformance: AdPerformance = AdPerformance(),
        override val adType: AdType = AdType()
    ) : AdConfig()

    data class Dfp(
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
    ) : AdConfig()

    data class Teads(
        val pageUrl: String,
        val validationMode: Boolean,
        override val adUx: AdUx,
        override val adPerformance: AdPerformance,
        override val adType: AdType
    ) : AdConfig()

    /**
     * XandrExternalUserId here is resolved in this package, not from the xandr module, so it must
     * be converted when mapping. memberId and targetingFilterKeys may be null and are passed on
     * unchanged.
     */
    data class Xandr(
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
        val userIds: Map<String, String>,
        val preferredPublisherId: List<String>,
        val externalUserIds: List<XandrExternalUserId>,
        override val adUx: AdUx,
        override val adPerformance: AdPerformance,
        override val adType: AdType
    ) : AdConfig()

    data class OpenMeasurement(
        val creativeUrl: String,
        override val adUx: AdUx,
        override val adPerformance: AdPerformance,
        override val adType: AdType
    ) : AdConfig()

    /**
     * The suppression covers the final cast to T, which the compiler cannot verify because T is
     * erased at runtime. A caller asking for the wrong type gets a ClassCastException where the
     * result is used, not inside this method.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : AdConfigModel> toAdConfigModel(): T {
        // The when is an expression, and each branch builds one model from the same-named fields
        // of the current variant.
        return when (this) {
            is Disabled -> {
                // DisabledAdConfig is not imported, so it comes from this package.
                DisabledAdConfig(
                    adUx = adUx,
                    adPerformance = adPerformance,
                    adType = adType
                )
            }
            is Dfp -> {
                DfpAdConfig(
                    adUnit = adUnit,
                    sizes = sizes,
                    gdprConsent = gdprConsent,
                    consents = consents,
                    targeting = targeting,
                    deviceTargetingMappings = deviceTargetingMappings,
                    headerBidding = headerBidding,
                    adUx = adUx,
                    adPerformance = adPerformance,
                    adType = adType
                )
            }
            is Teads -> {
                TeadsAdConfig(
                    pageUrl = pageUrl,
                    validationMode = validationMode,
                    adUx = adUx,
                    adPerformance = adPerformance,
                    adType = adType
                )
            }
            is OpenMeasurement -> {
                OpenMeasurementAdConfig(
                    creativeUrl = creativeUrl,
                    adUx = adUx,
                    adPerformance = adPerformance,
                    adType = adType
                )
            }
            is Xandr -> {
                // userIds and preferredPublisherId are passed on as the same references, and only
                // externalUserIds is rebuilt element by element.
                XandrAdConfig(
                    memberId = memberId,
                    slotName = slotName,
                    inventoryCode = inventoryCode,
                    sizes = sizes,
                    targeting = targeting,
                    targetingArrayKeys = targetingArrayKeys,
                    targetingFilterKeys = targetingFilterKeys,
                    deviceTargetingMappings = deviceTargetingMappings,
                    consents = consents,
                    headerBidding = headerBidding,
                    nativeAdConfig = nativeAdConfig,
                    adUx = adUx,
                    adPerformance = adPerformance,
                    adType = adType,
                    userIds = userIds,
                    preferredPublisherId = preferredPublisherId,
                    // Convert to the Xandr module's own external user id type
                    externalUserIds = externalUserIds.map {
                        // The fully qualified name is needed because the simple name resolves to
                        // the class in this package. Only userIdSource and preferredUserId are
                        // copied, and an empty list maps to an empty list.
                        be.pellatix.advertising.banner.xandr.model.XandrExternalUserId(it.userIdSource, it.preferredUserId)
                    }
                )
            }
        } as T
    }
}

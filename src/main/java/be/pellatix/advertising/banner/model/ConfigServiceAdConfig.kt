package be.pellatix.advertising.banner.model

import android.os.Parcelable
import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Generated
public sealed class ConfigServiceAdConfig : Parcelable {
    public abstract val clientSideConfigs: List<ClientSideConfigs>

    @SerialName("dfp")
    @Parcelize
    @Serializable
    public data class Dfp(
        public val adUnitAndroid: String,
        public val sizes: List<Size>,
        public val targeting: Map<String, String?> = emptyMap(),
        public val targetingAndroid: Map<String, String?> = emptyMap(),
        public val deviceTargetingMappings: Map<String, String> = emptyMap(),
        public val ux: UxConfig? = null,
        public val performance: PerformanceConfig? = null,
        public val adType: AdTypeConfig? = null,
        public val headerBidding: HeaderBiddingConfig? = null,
        override val clientSideConfigs: List<ClientSideConfigs> = emptyList(),
    ) : ConfigServiceAdConfig()

    @SerialName("xandr")
    @Parcelize
    @Serializable
    public data class Xandr(
        public val memberId: Float? = null,
        public val slotName: String,
        public val inventoryCodeAndroid: String,
        public val sizes: List<Size>,
        public val targeting: Map<String, String?> = emptyMap(),
        public val targetingAndroid: Map<String, String?> = emptyMap(),
        public val targetingArrayKeys: List<String> = emptyList(),
        public val targetingFilterKeysAndroid: List<String>? = null,
        public val deviceTargetingMappings: Map<String, String> = emptyMap(),
        public val nativeAdConfig: NativeAdConfig? = null,
        public val ux: UxConfig? = null,
        public val performance: PerformanceConfig? = null,
        public val adType: AdTypeConfig? = null,
        public val headerBidding: HeaderBiddingConfig? = null,
        public val preferredPublisherId: List<String> = emptyList(),
        public val externalUserIds: List<XandrExternalUserId> = emptyList(),
        override val clientSideConfigs: List<ClientSideConfigs> = emptyList(),
    ) : ConfigServiceAdConfig()

    @SerialName("teads")
    @Parcelize
    @Serializable
    public data class Teads(
        public val contentUrl: String,
        public val validationMode: Boolean = false,
        public val ux: UxConfig? = null,
        public val performance: PerformanceConfig? = null,
        public val adType: AdTypeConfig? = null,
        override val clientSideConfigs: List<ClientSideConfigs> = emptyList(),
    ) : ConfigServiceAdConfig()

    @SerialName("omsdk")
    @Parcelize
    @Serializable
    public data class OmSdk(
        public val creativeUrl: String,
        public val ux: UxConfig? = null,
        public val performance: PerformanceConfig? = null,
        public val adType: AdTypeConfig? = null,
        override val clientSideConfigs: List<ClientSideConfigs> = emptyList(),
    ) : ConfigServiceAdConfig()

    @SerialName("disabled")
    @Parcelize
    @Serializable
    public data class Disabled(
        override val clientSideConfigs: List<ClientSideConfigs> = emptyList(),
    ) : ConfigServiceAdConfig()
}

package be.pellatix.advertising.banner.model

import android.os.Parcelable
import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The user experience settings of an ad slot as the config service sends them; every field may
 * be left out.
 */
@Generated
@Serializable
@Parcelize
data class UxConfig(
    val defaultContainerHeight: Float? = null,
    val minimumContainerHeight: Float? = null,
    val shouldCollapse: Boolean? = null,
    val showAdvertisementLabel: Boolean? = null,
    val showLoadingLabel: Boolean? = null,
    val lazyLoadingEnabled: Boolean? = null,
    val lazyLoadingThreshold: Float? = null,
    val lazyLoadingThresholdUp: Float? = null,
    val showVideoTopBar: Boolean? = null,
    val showVideoAdText: Boolean? = null,
    val videoAdText: String? = null,
    val showVideoFullScreenControl: Boolean? = null,
    val showVideoLearnMoreControl: Boolean? = null,
    val videoLearnMoreText: String? = null,
    val showVideoVolumeControl: Boolean? = null,
    val openAdBehaviorAndroid: String? = null,
    val videoAutoPlays: Boolean? = null,
    val videoStartsMuted: Boolean? = null,
) : Parcelable

package be.pellatix.advertising.banner.model

import android.os.Parcelable
import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Native ad specific configuration.
 */
@Generated
@Serializable
@Parcelize
public data class NativeAdConfig(
    val callToActionCharacterFilter: String? = null,
    val callToActionDefaultText: String? = null,
    val rendererId: Float? = null,
    val fallbackTemplate: String? = null,
) : Parcelable

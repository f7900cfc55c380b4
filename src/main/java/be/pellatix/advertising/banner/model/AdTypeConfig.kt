package be.pellatix.advertising.banner.model

import android.os.Parcelable
import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The settings for banners, native ads and/or video ads
 * @property banner Setting for banner ads, null when not set
 * @property video Setting for video ads, null when not set
 * @property native Setting for native ads, null when not set
 */
@Generated
@Serializable
@Parcelize
data class AdTypeConfig (
    val banner: Boolean? = null,
    val native: Boolean? = null,
    val video: Boolean? = null
) : Parcelable

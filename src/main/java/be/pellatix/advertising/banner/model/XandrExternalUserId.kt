package be.pellatix.advertising.banner.model

import android.os.Parcelable
import be.pellatix.advertising.banner.base.annotation.Generated
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * An external user id to send to Xandr: its source, and the user id types to take it from, the
 * first one present winning.
 */
@Generated
@Serializable
@Parcelize
data class XandrExternalUserId(
    val userIdSource: String,
    val preferredUserId: List<String> = emptyList()
) : Parcelable

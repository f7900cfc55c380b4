package com.pellatix.temptationsdk.data.model

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The tracking id the server hands out; it is sent back with the next resolve.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Tracking(val id: String) : Parcelable

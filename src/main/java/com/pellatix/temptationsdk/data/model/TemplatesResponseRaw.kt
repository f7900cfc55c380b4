/*
 * Carries a parsed resolve or template response. It is Parcelable so it can travel in a Bundle,
 * and Mappable so the network layer can turn it into a Result.
 */
package com.pellatix.temptationsdk.data.model

import android.os.Parcelable
import com.pellatix.temptationsdk.data.network.Mappable
import com.pellatix.temptationsdk.data.network.Result
import com.pellatix.temptationsdk.data.network.Success
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The paywall server's answer to a resolve or template call, before its templates are rendered.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class TemplatesResponseRaw(
    val reduced: Boolean,
    val tracking: Tracking,
    val templates: List<Template>,
    val auth: String,
) : Mappable<TemplatesResponseRaw>, Parcelable {
    /**
     * Every parsed instance counts as valid, so mapToResult always gives a Success that holds this
     * same object.
     */
    override fun isValid(): Boolean = true

    override fun mapToResult(): Result<TemplatesResponseRaw> = Success(this)
}

/*
 * Parcelable, Serializable production summary with a required id and title and optional
 * ARGB-packed background and text colours.
 */
package nl.pellatix.data.datamodel

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class CompositeProduction(
        val _id: String,
        val title: String,
        @ArgbColor val backgroundColor: Int?,
        @ArgbColor val textColor: Int?
) : Parcelable, Serializable

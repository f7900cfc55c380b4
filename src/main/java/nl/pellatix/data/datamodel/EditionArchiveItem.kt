/*
 * Describes one archived edition for Moshi JSON, Parcel and Java serialization, with its
 * publication and issue times as Date values and an optional titleOverride that defaults to null.
 */
package nl.pellatix.data.datamodel

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class EditionArchiveItem(
        val id: String,
        val title: String?,
        val url: String,
        val assetBundleUrl: String,
        val publicationTime: Date,
        val storagePath: String,
        val issueDate: Date,
        val titleOverride: String? = null
) : Parcelable, Serializable

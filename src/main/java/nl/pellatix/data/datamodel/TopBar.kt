/*
 * Holds a section's top bar settings, parsed from JSON by Moshi and passable between Android
 * components as a Parcelable or through Java serialization.
 */
package nl.pellatix.data.datamodel

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue

@JsonClass(generateAdapter = true)
@Parcelize
data class TopBar(
    val height: TopBarHeight,
    val customTitle: TopBarCustomTitle?,
    val teaser: @RawValue Any?,
    val balcony: @RawValue Any?,
) : Parcelable, Serializable {

    // Teaser and balcony are left out of the string form.
    override fun toString(): String = "TopBar(height=$height, customTitle=$customTitle)"
}

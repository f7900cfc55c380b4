/*
 * Holds a titled section with an optional page list and top bar, marked for Moshi JSON conversion,
 * Parcelable and Serializable.
 */
package nl.pellatix.data.datamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Section(
    val title: String,
    @Json(name = "navigationTitle") val navigationTitle : String? = null,
    val pages: List<Page>?,
    @ArgbColor val color: Int,
    val topBar: TopBar?
) : Parcelable, Serializable {

    /**
     * Prints the page count instead of the pages, for example "pages.size=(3)" or
     * "pages.size=(null)"; navigationTitle is left out.
     */
    override fun toString(): String {
        return "Section(" +
                "title='" + title + "'" +
                ", color=" + color +
                ", topBar=" + topBar +
                ", pages.size=(" + (pages?.size ?: "null") + ")"
    }
}

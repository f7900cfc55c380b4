/*
 * Models one edition as ordered sections of pages plus composite productions. Its pages can be
 * looked up by one index that runs across all sections. The constructor also indexes the
 * productions by id in a private map that is left out of the Parcel.
 */
package nl.pellatix.data.datamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class Edition(
        @Json(name = "_id") val id: String,
        val sections: List<Section>?,
        val compositeProductions: List<CompositeProduction>?,
        val issueDate: Long
) : Parcelable, Serializable {

    @IgnoredOnParcel
    private val resolvedCompositeProductions = mutableMapOf<String, CompositeProduction>()

    init {
        // A repeated _id keeps the last production in the list.
        compositeProductions?.forEach { resolvedCompositeProductions[it._id] = it }
    }

    private fun <T> findSectionByPageIndex(
        pageIndex: Int,
        transform: (section: Section, pageIndexInSection: Int) -> T
    ): T? {
        // Holds the number of pages in the sections already passed, so subtracting it turns the
        // edition-wide index into a section-local one.
        var pageCounter = 0
        sections?.forEach { section ->
            val pageIndexInSection = pageIndex - pageCounter
            // A section whose pages is null counts as zero pages and is skipped.
            section.pages?.let {
                // With sections of 3 and 2 pages, index 4 gives local index 4 in the first
                // section, which is not below 3, so the counter becomes 3. In the second section
                // it gives 1, which is below 2, so that section and local index 1 are used.
                if (pageIndexInSection < it.size) return transform(section, pageIndexInSection)
                pageCounter += it.count()
            }
        }
        // Reached when the index is at or past the total page count or sections is null.
        return null
    }

    fun getSectionByPageIndex(pageIndex: Int) = findSectionByPageIndex(pageIndex) { section, _ -> section }

    fun getPageByPageIndex(pageIndex: Int) = findSectionByPageIndex(pageIndex) { section, pageIndexInSection ->
        section.pages?.get(pageIndexInSection)
    }
}

/*
 * Holds one teaser section as serializable data: its tiles, nested sections of the same type,
 * paging fields and display type.
 */
package nl.pellatix.edition.teasers.sections

import androidx.annotation.Keep
import kotlinx.serialization.Serializable
import nl.pellatix.edition.teasers.tiles.TileDto

/**
 * Defaulted properties apply when input omits them.
 */
@Serializable
@Keep
data class SectionDto(
    val id: String,
    val name: String?,
    val subtitle: String? = null,
    val fontStyle: String? = null,
    val seoKey: String?,
    val tiles: List<TileDto>?,
    val subSections: List<SectionDto>?,
    val hasMoreTeasers: Boolean = false,
    val lastTeaserNumber: Int = 0,
    val sectionType: SectionType = SectionType.DEFAULT,
    val hideHeader: Boolean = false
)

/*
 * Holds one page of list teasers; missing fields default to no further teasers, number 0 and no
 * style.
 */
package nl.pellatix.edition.teasers.teasers

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class ListTeaserDto (
    val listTeasers: List<ListTeaserItemDto>,
    val hasMoreTeasers: Boolean = false,
    val lastTeaserNumber: Int = 0,
    val style: String? = null
)

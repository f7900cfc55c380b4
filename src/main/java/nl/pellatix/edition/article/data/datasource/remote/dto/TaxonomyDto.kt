/*
 * Serializable taxonomy wrapper holding one optional section, which decodes to null when the
 * section field is absent.
 */
package nl.pellatix.edition.article.data.datasource.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class TaxonomyDto(
    val section: SectionDto? = null,
)

/*
 * Serializable section record: sectionId is required, while an absent title or urlPath decodes as
 * null.
 */
package nl.pellatix.edition.article.data.datasource.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class SectionDto(
    val sectionId: String,
    val title: String? = null,
    val urlPath: String? = null,
)

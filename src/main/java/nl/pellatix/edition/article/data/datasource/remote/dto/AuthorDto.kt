/*
 * Serializable author entry pairing a display title with a URL path.
 */
package nl.pellatix.edition.article.data.datasource.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class AuthorDto(
    val title: String,
    val urlPath: String
)

/*
 * Serializable author group whose two fields both default to null when absent.
 */
package nl.pellatix.edition.article.data.datasource.remote.dto

import kotlinx.serialization.Serializable

@Serializable
data class AuthorsDto(
    val displayLine: String? = null,
    val parsedAuthors: List<AuthorDto>? = null,
)

/*
 * Pairs an optional display line with an optional list of authors that is kept private.
 */
package nl.pellatix.edition.article.domain.model

data class Authors(
    val displayLine: String?,
    private val publishedAuthors: List<Author>?,
)

/*
 * Wraps an optional Section, so callers must handle a missing one.
 */
package nl.pellatix.edition.article.domain.model

data class Taxonomy(
    val section: Section?
)

/*
 * An article section known by sectionId; title and private urlPath may be null.
 */
package nl.pellatix.edition.article.domain.model

data class Section(
    val sectionId: String,
    val title: String?,
    private val urlPath: String?
)

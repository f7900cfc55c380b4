/*
 * Describes a section whose subsections nest recursively as further SectionItem values.
 */
package nl.pellatix.domain.sections.model

data class SectionItem(
    val id: String,
    val title: String,
    val menuTitle: String,
    val emphasis: Boolean,
    val subsections: List<SectionItem>
)

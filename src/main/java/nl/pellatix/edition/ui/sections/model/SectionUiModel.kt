/*
 * One section row whose subsections nest into a tree of the same type.
 */
package nl.pellatix.edition.ui.sections.model

data class SectionUiModel(
    val id: String,
    val title: String,
    val menuTitle: String,
    val emphasis: Boolean,
    val subsections: List<SectionUiModel>
)

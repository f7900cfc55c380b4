/*
 * Immutable values the information panel shows: its description text and, when action is non-null,
 * a labelled link whose url the screen reports as OnLinkClicked.
 */
package nl.pellatix.edition.article.model.information

/**
 * An article's information panel: a description and, for a highlight, an optional link.
 */
data class InformationViewData(
    val action: UrlActionViewData?,
    val description: String,
)

data class UrlActionViewData(
    val label: String,
    val url: String,
)

/*
 * Holds how far into an article the reader scrolled, by index and block id.
 */
package nl.pellatix.edition.article.presentation.ui.analytics

data class ArticleLastVisibleElement(
    val totalElements: Int,
    val lastVisibleBlockIndex: Int,
    val lastVisibleBlockId: String,
)
